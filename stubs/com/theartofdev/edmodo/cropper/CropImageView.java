// Stand-in for Android Image Cropper's view (com.theartofdev.edmodo:android-image-cropper): the picture fitted
// to the view with a crop rectangle (the whole picture at first); a touch drags the nearest corner; with
// Guidelines.ON the rectangle is cut in thirds.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's view, which is built with an AttributeSet and is given its image later,
 * this one takes its bitmap and guideline flag in the constructor. It drags only corners, not
 * edges or the whole window. Guidelines has only ON, so lines are either always shown or never.
 */
public class CropImageView extends View {

    public enum Guidelines {
        ON
    }

    private final Bitmap bitmap;
    private final boolean guidelines;
    private final RectF crop;
    private final Matrix toView = new Matrix();
    private final Paint paint = new Paint();
    private int corner;

    public CropImageView(Context context, Bitmap bitmap, boolean guidelines) {
        super(context);
        this.bitmap = bitmap;
        this.guidelines = guidelines;
        crop = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, toView, null);
        RectF r = new RectF();
        toView.mapRect(r, crop);
        canvas.drawRect(r, paint);
        for (int i = 1; guidelines && i < 3; i++) {
            float x = r.left + r.width() * i / 3, y = r.top + r.height() * i / 3;
            canvas.drawLine(x, r.top, x, r.bottom, paint);
            canvas.drawLine(r.left, y, r.right, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch point in picture pixels, kept inside the picture.
        float[] p = {event.getX(), event.getY()};
        Matrix toBitmap = new Matrix();
        toView.invert(toBitmap);
        toBitmap.mapPoints(p);
        float x = Math.max(0, Math.min(bitmap.getWidth(), p[0]));
        float y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Corners 0..3: left-top, right-top, left-bottom, right-bottom.
            float best = Float.MAX_VALUE;
            for (int i = 0; i < 4; i++) {
                float d = (float) Math.hypot((i % 2 == 0 ? crop.left : crop.right) - x, (i < 2 ? crop.top : crop.bottom) - y);
                if (d < best) {
                    best = d;
                    corner = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (corner % 2 == 0) crop.left = Math.min(x, crop.right - 1); else crop.right = Math.max(x, crop.left + 1);
            if (corner < 2) crop.top = Math.min(y, crop.bottom - 1); else crop.bottom = Math.max(y, crop.top + 1);
            invalidate();
        }
        return true;
    }

    Bitmap getCroppedBitmap() {
        Rect r = new Rect();
        crop.roundOut(r);
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }
}

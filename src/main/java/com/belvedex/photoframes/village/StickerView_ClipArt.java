/*
 * Each gesture works from a snapshot. ACTION_DOWN copies sticker_matrix into saved_matrix and
 * picks a mode from the icon or body under the finger. Each ACTION_MOVE rebuilds the matrix from
 * that snapshot plus the total change since the down, and ACTION_UP reports a plain tap. Corner
 * points are recomputed from the matrix for every draw and hit test, so the icons follow each
 * flip, scale and turn. A bitmap must be set before the first layout or draw, and a listener
 * before any icon press or tap.
 */
package com.belvedex.photoframes.village;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker over the whole editing area, placed and turned by a Matrix. In edit mode it
 * shows a border and four corner icons: close (top left), top (top right), scale-and-rotate
 * (bottom right) and flip (bottom left). Touches that miss the sticker are not consumed.
 */
public class StickerView_ClipArt extends View {
    /**
     * DeleteClick gets no view, unlike Edit and Top, which receive the sticker itself.
     */
    public interface StickerView_Operation_Listener {
        void DeleteClick();

        void Edit(StickerView_ClipArt v);

        void Top(StickerView_ClipArt v);
    }

    static final int NONE = 0, DRAG = 1, SCALE = 2;

    private Bitmap sticker_bitmap;
    /**
     * Icon i is drawn and hit-tested at corner i of corners(), which fixes which corner carries
     * which action.
     */
    private final Bitmap[] icons = new Bitmap[4];
    private final Matrix sticker_matrix = new Matrix();
    /**
     * Matrix as it was at ACTION_DOWN; moves rebuild from it so that per-event rounding never
     * accumulates.
     */
    private final Matrix saved_matrix = new Matrix();
    private final Paint border_paint = new Paint();
    private boolean in_edit;
    /**
     * Set during a drag once the finger has been more than 10 px from the down point; it then
     * stays set until the next down.
     */
    private boolean moved;
    private int mode = NONE;
    private float start_x, start_y, start_dist, start_angle;
    /**
     * Sticker centre in view coordinates, fixed when a scale gesture starts so the pivot does not
     * drift while scaling.
     */
    private final float[] centre = new float[2];
    private StickerView_Operation_Listener listener;

    public StickerView_ClipArt(Context context) {
        super(context);
        int[] ids = {R.mipmap.close, R.mipmap.top_enable, R.mipmap.scale, R.mipmap.flip};
        for (int i = 0; i < 4; i++) {
            icons[i] = BitmapFactory.decodeResource(getResources(), ids[i]);
        }
        border_paint.setColor(Color.GRAY);
        border_paint.setStrokeWidth(2);
    }

    public void Sticker_setBitmap(Bitmap bitmap) {
        sticker_bitmap = bitmap;
        requestLayout();
    }

    public void setOperationListener(StickerView_Operation_Listener operationListener) {
        listener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        in_edit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The first size places the sticker in the middle, shrunk to fit when it is larger.
        if (oldw == 0 && oldh == 0) {
            // Example: a 2000x1000 bitmap in a 1000x800 view gives s = min(1, 0.5, 0.8) = 0.5, and
            // the offset is (0, 150). Only the first size does this, so later resizes keep the
            // user's placement.
            float s = Math.min(1f, Math.min(w / (float) sticker_bitmap.getWidth(), h / (float) sticker_bitmap.getHeight()));
            sticker_matrix.setScale(s, s);
            sticker_matrix.postTranslate((w - sticker_bitmap.getWidth() * s) / 2, (h - sticker_bitmap.getHeight() * s) / 2);
        }
    }

    /** Corners of the sticker on screen: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float w = sticker_bitmap.getWidth(), h = sticker_bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        // Mapping through the whole matrix makes these the true screen corners after any rotation,
        // scale or flip.
        sticker_matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(sticker_bitmap, sticker_matrix, null);
        if (in_edit) {
            float[] p = corners();
            for (int i = 0; i < 4; i++) {
                // j wraps from 3 back to 0, which closes the border.
                int j = (i + 1) % 4;
                canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], border_paint);
            }
            for (int i = 0; i < 4; i++) {
                canvas.drawBitmap(icons[i], p[2 * i] - icons[i].getWidth() / 2f, p[2 * i + 1] - icons[i].getHeight() / 2f, null);
            }
        }
    }

    /** Index of the corner icon under (x, y), or -1. */
    private int iconAt(float x, float y) {
        float[] p = corners();
        for (int i = 0; i < 4; i++) {
            // The hit box is an unrotated rectangle the icon's size, centred on the corner; when
            // boxes overlap, the lower index wins.
            if (Math.abs(x - p[2 * i]) <= icons[i].getWidth() / 2f && Math.abs(y - p[2 * i + 1]) <= icons[i].getHeight() / 2f) {
                return i;
            }
        }
        return -1;
    }

    private boolean onSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back into bitmap coordinates makes the body test exact for a turned or
        // flipped sticker.
        sticker_matrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= sticker_bitmap.getWidth() && pt[1] <= sticker_bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Icons react only in edit mode; otherwise only the body can be dragged.
                int icon = in_edit ? iconAt(x, y) : -1;
                saved_matrix.set(sticker_matrix);
                start_x = x;
                start_y = y;
                moved = false;
                if (icon == 0) {
                    listener.DeleteClick();
                } else if (icon == 1) {
                    listener.Top(this);
                } else if (icon == 3) {
                    // preScale mirrors about the bitmap centre in the sticker's own frame, so the
                    // flip follows the sticker's current rotation.
                    sticker_matrix.preScale(-1, 1, sticker_bitmap.getWidth() / 2f, sticker_bitmap.getHeight() / 2f);
                    invalidate();
                } else if (icon == 2) {
                    mode = SCALE;
                    centre[0] = sticker_bitmap.getWidth() / 2f;
                    centre[1] = sticker_bitmap.getHeight() / 2f;
                    sticker_matrix.mapPoints(centre);
                    // Example: with the centre at (500, 400) and a down at (600, 400), the
                    // distance is 100 and the angle 0; moving to (500, 600) gives scale 2 and a
                    // 90° turn.
                    start_dist = (float) Math.hypot(x - centre[0], y - centre[1]);
                    start_angle = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
                } else if (onSticker(x, y)) {
                    mode = DRAG;
                } else {
                    // Not consuming the down lets the touch go to views below, and the rest of
                    // this gesture then does not come here.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode != NONE) {
                    // Starting from the snapshot means each move applies the full offset since the
                    // down, not an increment.
                    sticker_matrix.set(saved_matrix);
                }
                if (mode == DRAG) {
                    moved |= Math.hypot(x - start_x, y - start_y) > 10;
                    sticker_matrix.postTranslate(x - start_x, y - start_y);
                } else if (mode == SCALE) {
                    float s = (float) Math.hypot(x - centre[0], y - centre[1]) / start_dist;
                    float angle = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
                    sticker_matrix.postScale(s, s, centre[0], centre[1]);
                    sticker_matrix.postRotate(angle - start_angle, centre[0], centre[1]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on the sticker (no drag) makes it the one being edited.
                if (mode == DRAG && !moved) {
                    listener.Edit(this);
                }
                mode = NONE;
                return true;
        }
        // Other actions, such as extra pointers, are consumed without changing anything.
        return true;
    }
}

// Stand-in for the QuadFlask colorpicker library: a chooser of colour swatches, a row of
// `density` hues over a row of greys from white to black; a tap selects a swatch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final int density;
    private int selectedColor;
    private OnColorSelectedListener listener;
    private final Paint paint = new Paint();

    public ColorPickerView(Context context, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.density = density;
        this.selectedColor = initialColor;
        this.listener = listener;
        setMinimumHeight((int) (96 * getResources().getDisplayMetrics().density));
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    int colorAt(int col, int row) {
        if (row == 0) {
            return Color.HSVToColor(new float[]{col * 360f / density, 1f, 1f});
        }
        int v = 255 - col * 255 / (density - 1);
        return Color.rgb(v, v, v);
    }

    /**
     * This stub draws two rows of flat swatches and selects a swatch on a tap, unlike the library,
     * whose view draws a colour wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) density, h = getHeight() / 2f;
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < density; col++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorAt(col, row));
                canvas.drawRect(col * w, row * h, (col + 1) * w, (row + 1) * h, paint);
                if (colorAt(col, row) == selectedColor) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(4);
                    paint.setColor(row == 0 ? Color.BLACK : Color.RED);
                    canvas.drawRect(col * w + 2, row * h + 2, (col + 1) * w - 2, (row + 1) * h - 2, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = Math.min(density - 1, Math.max(0, (int) (event.getX() * density / getWidth())));
            int row = event.getY() < getHeight() / 2f ? 0 : 1;
            selectedColor = colorAt(col, row);
            if (listener != null) {
                listener.onColorSelected(selectedColor);
            }
            invalidate();
        }
        return true;
    }
}

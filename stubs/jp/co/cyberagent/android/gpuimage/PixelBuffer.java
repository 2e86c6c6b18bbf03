// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): the offscreen buffer; no GL here, so getBitmap
// hands back a new bitmap of the buffer's size holding the renderer's image.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class PixelBuffer {

    private final int width, height;
    private GPUImageRenderer renderer;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the image unfiltered and unscaled; GPUImage renders the filter.
        new Canvas(bitmap).drawBitmap(renderer.image, 0, 0, null);
        return bitmap;
    }

    public void destroy() {
        renderer = null;
    }
}

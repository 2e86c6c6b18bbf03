// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): the renderer; no GL here, it only keeps its
// filter, rotation and image for PixelBuffer.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageRenderer {

    private GPUImageFilter filter;
    private Rotation rotation = Rotation.NORMAL;
    private boolean flipHorizontal, flipVertical;
    Bitmap image;

    public GPUImageRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    public boolean isFlippedHorizontally() {
        return flipHorizontal;
    }

    public boolean isFlippedVertically() {
        return flipVertical;
    }

    /**
     * recycle is ignored; GPUImage recycles the bitmap once uploaded.
     */
    public void setImageBitmap(Bitmap image, boolean recycle) {
        this.image = image;
    }
}

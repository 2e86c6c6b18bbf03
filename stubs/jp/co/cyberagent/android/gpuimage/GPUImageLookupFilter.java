// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): no GL here, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {

    private Bitmap lookup;

    public void setBitmap(Bitmap lookup) {
        this.lookup = lookup;
    }
}

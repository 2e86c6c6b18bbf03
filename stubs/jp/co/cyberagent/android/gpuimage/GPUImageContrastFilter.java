// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): no GL here, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {

    private final float contrast;

    public GPUImageContrastFilter() {
        this(1.0f);
    }

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }
}

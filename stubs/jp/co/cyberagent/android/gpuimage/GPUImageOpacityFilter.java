// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): no GL here, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageOpacityFilter extends GPUImageFilter {

    private final float opacity;

    public GPUImageOpacityFilter(float opacity) {
        this.opacity = opacity;
    }
}

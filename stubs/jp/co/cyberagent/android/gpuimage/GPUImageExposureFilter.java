// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): no GL here, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {

    private final float exposure;

    public GPUImageExposureFilter(float exposure) {
        this.exposure = exposure;
    }
}

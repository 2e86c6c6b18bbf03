// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): no GL here, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {

    private float[] kernel;

    public void setConvolutionKernel(float[] kernel) {
        this.kernel = kernel;
    }
}

// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): no GL here, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }
}

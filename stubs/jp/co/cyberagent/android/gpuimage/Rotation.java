// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): the image rotation the renderer is given.
package jp.co.cyberagent.android.gpuimage;

/**
 * GPUImage also has ROTATION_90, ROTATION_180 and ROTATION_270.
 */
public enum Rotation {
    NORMAL
}

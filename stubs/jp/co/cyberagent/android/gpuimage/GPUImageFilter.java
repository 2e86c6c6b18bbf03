// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): a filter; no GL here, so it only keeps its shaders.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

    public static final String NO_FILTER_VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}\n";

    private String vertexShader;
    private String fragmentShader;

    /**
     * Leaves shaders null; GPUImage sets pass-through ones.
     */
    public GPUImageFilter() {
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }
}

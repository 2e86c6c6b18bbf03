// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage): no GL here; the tone curve filter reads a
// Photoshop .acv curve file and keeps its points.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GPUImageToneCurveFilter extends GPUImageFilter {

    // One array of points (0..1) per curve of the file: composite, then red, green, blue.
    private final List<PointF[]> curves = new ArrayList<>();

    public void setFromCurveFileInputStream(InputStream input) {
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort(); // version
            int count = in.readShort();
            for (int c = 0; c < count; c++) {
                PointF[] points = new PointF[in.readShort()];
                for (int i = 0; i < points.length; i++) {
                    float y = in.readShort() / 255f;
                    points[i] = new PointF(in.readShort() / 255f, y);
                }
                curves.add(points);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

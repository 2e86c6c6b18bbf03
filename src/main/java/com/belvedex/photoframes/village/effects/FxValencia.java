package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Valencia: its warm faded colour map, then a gradient map by brightness.
public class FxValencia extends FxMapFilter {

    public FxValencia(Context context) {
        // The gradient map is read at the luminance and blended in at 40 percent.
        super(context, ""
                + "    c = lut(inputImageTexture2, c, 0.5);\n"
                + "    c = mix(c, lut(inputImageTexture3, vec3(dot(c, W)), 0.5), 0.4);\n",
                R.drawable.mapvalencia, R.drawable.map_valencia_gradient_);
    }
}

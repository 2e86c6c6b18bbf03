package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Toaster: a metal texture, soft light, burnt warm curves, a warm vignette and a colour shift.
public class FxToaster extends FxMapFilter {

    public FxToaster(Context context) {
        // Five maps become textures 2 to 6 and are applied in that order. Only
        // overlay_map_warm_toast, texture5, is read by edge().
        super(context, ""
                + "    c = mix(c, overlay(c, at(inputImageTexture2)), 0.3);\n"
                + "    c = lut(inputImageTexture3, c, 0.5);\n"
                + "    c = lut(inputImageTexture4, c, 0.5);\n"
                + "    c = lut(inputImageTexture5, c, edge());\n"
                + "    c = lut(inputImageTexture6, c, 0.5);\n",
                R.drawable.metal_toast, R.drawable.soft_light_toast, R.drawable.curves_toast, R.drawable.overlay_map_warm_toast, R.drawable.colorshifttoast);
    }
}

package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Sutro: burnt edges, its purple-brown curves, less colour, a metal sheen and a deep vignette.
public class FxSutro extends FxMapFilter {

    public FxSutro(Context context) {
        // burnedge (texture2) multiplies first. mix(grey, c, 0.7) keeps 70 percent of the colour,
        // and the last line multiplies in edge_burnsutro and sierravignette together.
        super(context, ""
                + "    c *= at(inputImageTexture2);\n"
                + "    c = lut(inputImageTexture3, c, 0.5);\n"
                + "    c = mix(vec3(dot(c, W)), c, 0.7);\n"
                + "    c = mix(c, overlay(c, at(inputImageTexture4)), 0.3);\n"
                + "    c *= at(inputImageTexture5) * at(inputImageTexture6);\n",
                R.drawable.burnedge, R.drawable.curvessutro, R.drawable.metal_sutro, R.drawable.edge_burnsutro, R.drawable.sierravignette);
    }
}

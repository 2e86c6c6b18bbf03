package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Hefe: burnt edges, soft light, a rich curve map, a gradient map by brightness and a metal sheen.
public class FxHefe extends FxMapFilter {

    public FxHefe(Context context) {
        // In list order, texture2 is the gradient map and texture6 is edge_burnsutro. The body
        // multiplies texture6 in first and uses texture2 near the end.
        super(context, ""
                + "    c *= at(inputImageTexture6);\n"
                + "    c = mix(c, lut(inputImageTexture5, c, 0.5), 0.5);\n"
                + "    c = lut(inputImageTexture3, c, 0.5);\n"
                + "    c = mix(c, lut(inputImageTexture2, vec3(dot(c, W)), 0.5), 0.3);\n"
                + "    c = mix(c, overlay(c, at(inputImageTexture4)), 0.2);\n",
                R.drawable.dreamhefegradientmap, R.drawable.maphefe, R.drawable.metalhefe, R.drawable.light_hefesoft, R.drawable.edge_burnsutro);
    }
}

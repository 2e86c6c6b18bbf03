package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Amaro: a chalky texture overlaid, a bright centre fading out, then its warm curve map.
public class Amaro extends FxMapFilter {

    public Amaro(Context context) {
        // Maps in list order: dreamamaro is texture2 and gives the final curve, dream_blackboard
        // is texture3, and mapoverlay is texture4, read by edge().
        super(context, ""
                + "    c = mix(c, overlay(c, at(inputImageTexture3)), 0.4);\n"
                + "    c = lut(inputImageTexture4, c, edge());\n"
                + "    c = lut(inputImageTexture2, c, 0.5);\n",
                R.drawable.dreamamaro, R.drawable.dream_blackboard, R.drawable.mapoverlay);
    }
}

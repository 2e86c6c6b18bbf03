package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// X-Pro II: a vignette, its cross-processed curve map, and bluish shadows.
public class FxXproll extends FxMapFilter {

    public FxXproll(Context context) {
        // The vignette (texture3) comes before the curve map, and then blue is squeezed into 0.1
        // to 0.9.
        super(context, ""
                + "    c = lut(inputImageTexture3, c, edge());\n"
                + "    c = lut(inputImageTexture2, c, 0.5);\n"
                + "    c.b = c.b * 0.8 + 0.1;\n",
                R.drawable.xpro_map, R.drawable.map_vignette);
    }
}

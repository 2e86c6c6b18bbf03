package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Lomo: stronger contrast through its saturated curve map, with a dark vignette.
public class FxLomo extends FxMapFilter {

    public FxLomo(Context context) {
        // This raises contrast 1.3 times about mid grey, then clamps: 0.2 becomes 0.11 and 0.9
        // becomes 1.0.
        super(context, ""
                + "    c = lut(inputImageTexture2, clamp((c - 0.5) * 1.3 + 0.5, 0.0, 1.0), 0.5);\n"
                + "    c = lut(inputImageTexture3, c, edge());\n",
                R.drawable.maplomo, R.drawable.map_vignette);
    }
}

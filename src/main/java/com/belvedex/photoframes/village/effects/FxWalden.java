package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Walden: lifted, yellow-washed tones through its map, with a vignette.
public class FxWalden extends FxMapFilter {

    public FxWalden(Context context) {
        // c * 0.85 + 0.15 lifts black to 0.15 and keeps white at 1.0. map_vignette varies with
        // edge().
        super(context, ""
                + "    c = lut(inputImageTexture2, c * 0.85 + 0.15, 0.5);\n"
                + "    c = lut(inputImageTexture3, c, edge());\n",
                R.drawable.walden_map, R.drawable.map_vignette);
    }
}

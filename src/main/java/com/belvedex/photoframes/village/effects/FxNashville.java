package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Nashville: lifted shadows, then a pink-peach tint through its colour map.
public class FxNashville extends FxMapFilter {

    public FxNashville(Context context) {
        // c * 0.9 + 0.08 maps 0 to 0.08 and 1 to 0.98 before the lookup.
        super(context, ""
                + "    c = lut(inputImageTexture2, c * 0.9 + 0.08, 0.5);\n",
                R.drawable.mapnashville);
    }
}

package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Rise: a soft glow screened over, a bright centre, then its golden curve map.
public class FxRise extends FxMapFilter {

    public FxRise(Context context) {
        // A fifth of blowout_n is screened in. mapoverlay is texture3, read by edge(), and
        // map_rise gives the final curve.
        super(context, ""
                + "    c = screen(c, 0.2 * at(inputImageTexture2));\n"
                + "    c = lut(inputImageTexture3, c, edge());\n"
                + "    c = lut(inputImageTexture4, c, 0.5);\n",
                R.drawable.blowout_n, R.drawable.mapoverlay, R.drawable.map_rise);
    }
}

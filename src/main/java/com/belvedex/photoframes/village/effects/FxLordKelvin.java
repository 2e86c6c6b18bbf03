package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Lord Kelvin: every channel through its hot, orange colour map.
public class FxLordKelvin extends FxMapFilter {

    public FxLordKelvin(Context context) {
        // Each channel is looked up in the same channel of the map's middle row.
        super(context, ""
                + "    c = lut(inputImageTexture2, c, 0.5);\n",
                R.drawable.mapkelvin);
    }
}

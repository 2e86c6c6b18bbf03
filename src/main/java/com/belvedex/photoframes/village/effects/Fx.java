package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// 1977: faded blacks through a pink-red curve map, with a soft glow screened over.
public class Fx extends FxMapFilter {

    public Fx(Context context) {
        // mix(0.1, 1.0, c) lifts black, so 0 becomes 0.1 and 0.5 becomes 0.55. A quarter of
        // blowout_n (texture3) is screened over.
        super(context, ""
                + "    c = lut(inputImageTexture2, mix(vec3(0.1), vec3(1.0), c), 0.5);\n"
                + "    c = screen(c, 0.25 * at(inputImageTexture3));\n",
                R.drawable.nmap, R.drawable.blowout_n);
    }
}

package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Sierra: faded, flat tones, a soft vignette, a bright centre and its dusty curve map.
public class FxSierra extends FxMapFilter {

    public FxSierra(Context context) {
        // Tones are squeezed into 0.15 to 0.95, so 0.5 becomes 0.55. sierravignette is texture2
        // and multiplies the colour.
        super(context, ""
                + "    c = mix(vec3(0.15), vec3(0.95), c);\n"
                + "    c *= at(inputImageTexture2);\n"
                + "    c = lut(inputImageTexture3, c, edge());\n"
                + "    c = lut(inputImageTexture4, c, 0.5);\n",
                R.drawable.sierravignette, R.drawable.mapoverlay, R.drawable.mapsierra);
    }
}

package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Inkwell: black and white, the brightness through its grey curve map.
public class FxInkwell extends FxMapFilter {

    public FxInkwell(Context context) {
        // The luminance picks the x position in the map, and only its red channel is used for all
        // three.
        super(context, ""
                + "    c = vec3(texture2D(inputImageTexture2, vec2(dot(c, W), 0.5)).r);\n",
                R.drawable.mapinkwell);
    }
}

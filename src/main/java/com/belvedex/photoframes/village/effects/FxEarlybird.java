/*
 * Builds the Earlybird look from five maps that are inputImageTexture2 to 6 in list order. The
 * first-listed map is used only in the last shader step, so reordering the ids changes what each
 * step does.
 */
package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Earlybird: washed-out warm curves, a little less colour, a glowing centre and a dark vignette.
public class FxEarlybird extends FxMapFilter {

    public FxEarlybird(Context context) {
        // The two edge() lookups pick map rows by distance from the middle, from 0 at the centre
        // to about 0.99 at a corner.
        super(context, ""
                + "    c = lut(inputImageTexture3, c, 0.5);\n"
                + "    c = mix(vec3(dot(c, W)), c, 0.8);\n"
                + "    c = mix(c, overlay(c, at(inputImageTexture4)), 0.5);\n"
                + "    c = lut(inputImageTexture5, c, edge());\n"
                + "    c = lut(inputImageTexture6, c, edge());\n"
                + "    c = lut(inputImageTexture2, c, 0.5);\n",
                R.drawable.dreamearlybird, R.drawable.curvesearlybird, R.drawable.blowoutearlybird, R.drawable.dreamearlybird_overlay_map, R.drawable.map_vignette);
    }
}

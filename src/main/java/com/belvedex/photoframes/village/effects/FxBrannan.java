/*
 * Builds the Brannan look as a GPUImage map filter. The five ids stand, in list order, for
 * inputImageTexture2 through inputImageTexture6, so the shader lines and the id list must change
 * together.
 */
package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Brannan: a metallic process curve, blown-out centre, hard contrast, partly desaturated, screened highlights.
public class FxBrannan extends FxMapFilter {

    public FxBrannan(Context context) {
        // The fourth step blends 40% toward a colour looked up by brightness alone.
        super(context, ""
                + "    c = lut(inputImageTexture2, c, 0.5);\n"
                + "    c *= at(inputImageTexture3);\n"
                + "    c = lut(inputImageTexture4, c, 0.5);\n"
                + "    c = mix(c, lut(inputImageTexture5, vec3(dot(c, W)), 0.5), 0.4);\n"
                + "    c = screen(c, 0.3 * lut(inputImageTexture6, c, 0.5));\n",
                R.drawable.branprocess, R.drawable.bran_blowout, R.drawable.bran_contrast, R.drawable.luma_brannan, R.drawable.screen_brannan);
    }
}

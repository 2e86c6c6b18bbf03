package com.belvedex.photoframes.village.effects;

import android.content.Context;

import com.belvedex.photoframes.village.R;

// Hudson: a cool background texture overlaid, a bright centre, then its icy curve map.
public class FxHudson extends FxMapFilter {

    public FxHudson(Context context) {
        // hudson_bg is texture2, maphudson texture3 and mapoverlay texture4, read by edge(). The
        // curve map runs last.
        super(context, ""
                + "    c = mix(c, overlay(c, at(inputImageTexture2)), 0.5);\n"
                + "    c = lut(inputImageTexture4, c, edge());\n"
                + "    c = lut(inputImageTexture3, c, 0.5);\n",
                R.drawable.hudson_bg, R.drawable.maphudson, R.drawable.mapoverlay);
    }
}

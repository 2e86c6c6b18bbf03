package com.belvedex.photoframes.village.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Base of the map effects: the photo is inputImageTexture and the maps, in the order given, are
 * inputImageTexture2, inputImageTexture3, ... The shared part of every fragment shader is written
 * here: the effect's body turns the photo's colour c into the look; at() samples a map at this
 * pixel, lut() looks each channel up in a map row (0.5 for a curve, edge() for a vignette map),
 * overlay() and screen() blend two colours, W weighs luminance.
 */
abstract class FxMapFilter extends GPUImageFilter {

    /**
     * Bitmaps are kept in constructor order: index i belongs to sampler inputImageTexture(i + 2).
     */
    final List<Bitmap> maps = new ArrayList<>();

    FxMapFilter(Context context, String body, int... mapIds) {
        // The body sits between reading c and writing gl_FragColor, and the photo's alpha passes
        // through unchanged.
        super(NO_FILTER_VERTEX_SHADER, header(mapIds.length)
                + "void main() {\n"
                + "    vec4 p = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    vec3 c = p.rgb;\n"
                + body
                + "    gl_FragColor = vec4(c, p.a);\n"
                + "}\n");
        for (int id : mapIds) {
            maps.add(BitmapFactory.decodeResource(context.getResources(), id));
        }
    }

    private static String header(int count) {
        StringBuilder head = new StringBuilder("precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n");
        // One sampler is declared per map, numbered from 2; for 3 maps, 2, 3 and 4. A body that
        // names a higher number will not compile.
        for (int i = 2; i < count + 2; i++) {
            head.append("uniform sampler2D inputImageTexture").append(i).append(";\n");
        }
        // edge() is 0 at the centre and about 0.99 at a corner (0.707 * 1.4). In overlay, step
        // picks the screen-like branch where a is at least 0.5.
        return head.append("const vec3 W = vec3(0.299, 0.587, 0.114);\n"
                + "float edge() { return distance(textureCoordinate, vec2(0.5)) * 1.4; }\n"
                + "vec3 at(sampler2D m) { return texture2D(m, textureCoordinate).rgb; }\n"
                + "vec3 screen(vec3 a, vec3 b) { return 1.0 - (1.0 - a) * (1.0 - b); }\n"
                + "vec3 lut(sampler2D m, vec3 c, float y) {\n"
                + "    return vec3(texture2D(m, vec2(c.r, y)).r, texture2D(m, vec2(c.g, y)).g, texture2D(m, vec2(c.b, y)).b);\n"
                + "}\n"
                + "vec3 overlay(vec3 a, vec3 b) {\n"
                + "    return mix(2.0 * a * b, 1.0 - 2.0 * (1.0 - a) * (1.0 - b), step(0.5, a));\n"
                + "}\n").toString();
    }
}

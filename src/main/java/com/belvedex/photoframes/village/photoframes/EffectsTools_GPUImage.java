/*
 * Maps an integer id to a new GPUImage filter. get_Effect rebuilds a fixed, ordered list of effect
 * types on every call, uses the id as an index into that list, then switches on the chosen type to
 * build and configure a filter. The list's insertion order alone decides which id means which
 * effect, so ids held by callers depend on that order; the enum's declaration order plays no part.
 * The Context is needed by the cases that read app resources and by the preset effect classes,
 * which take it in their constructors.
 */
package com.belvedex.photoframes.village.photoframes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.belvedex.photoframes.village.R;
import com.belvedex.photoframes.village.effects.Amaro;
import com.belvedex.photoframes.village.effects.Fx;
import com.belvedex.photoframes.village.effects.FxBrannan;
import com.belvedex.photoframes.village.effects.FxEarlybird;
import com.belvedex.photoframes.village.effects.FxHefe;
import com.belvedex.photoframes.village.effects.FxHudson;
import com.belvedex.photoframes.village.effects.FxInkwell;
import com.belvedex.photoframes.village.effects.FxLomo;
import com.belvedex.photoframes.village.effects.FxLordKelvin;
import com.belvedex.photoframes.village.effects.FxNashville;
import com.belvedex.photoframes.village.effects.FxRise;
import com.belvedex.photoframes.village.effects.FxSierra;
import com.belvedex.photoframes.village.effects.FxSutro;
import com.belvedex.photoframes.village.effects.FxToaster;
import com.belvedex.photoframes.village.effects.FxValencia;
import com.belvedex.photoframes.village.effects.FxWalden;
import com.belvedex.photoframes.village.effects.FxXproll;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

//all effects tool class from Effect_Type class
public class EffectsTools_GPUImage {


    /**
     * Returns a newly built filter on every call, so no filter instance is shared between callers.
     * The id must be in 0..26, because 27 types are added below; effectList.get throws
     * IndexOutOfBoundsException for anything else, such as -1 or 27. Only the id selects the
     * result, and there is no strength argument, so every case uses fixed values.
     */
    public static GPUImageFilter get_Effect(Context context, int id) {

        // Built locally on each call; nothing is cached between calls, so the list costs 27 small
        // appends every time.
        FxList fxList = new FxList();

        //calling and connect with add Effect and Tools lists.
        fxList.addEffect("White Balance", Effect_Type.WHITE_BALANCE);
        // Ids follow these lines in order. White Balance above is 0, this entry is 1, 1977 is 2,
        // and Contrast, the last one, is 26. Inserting, removing or reordering a line shifts every
        // id after it. For example, id 2 resolves to I_1977 and returns a new Fx built with the
        // context.
        fxList.addEffect("Lookup (Amatorka)", Effect_Type.LOOKUP_AMATORKA);
        fxList.addEffect("1977", Effect_Type.I_1977);
        fxList.addEffect("Nashville", Effect_Type.NASHVILLE);
        fxList.addEffect("Amaro", Effect_Type.AMARO);
        fxList.addEffect("Brannan", Effect_Type.BRANNAN);
        fxList.addEffect("Earlybird", Effect_Type.EARLYBIRD);
        fxList.addEffect("Hefe", Effect_Type.HEFE);
        fxList.addEffect("Hudson", Effect_Type.HUDSON);
        fxList.addEffect("Inkwell", Effect_Type.INKWELL);
        fxList.addEffect("Lomo", Effect_Type.LOMO);
        fxList.addEffect("LordKelvin", Effect_Type.LORDKELVIN);
        fxList.addEffect("Rise", Effect_Type.RISE);
        fxList.addEffect("Posterize", Effect_Type.POSTERIZE);
        fxList.addEffect("Sierra", Effect_Type.SIERRA);
        fxList.addEffect("sutro", Effect_Type.SUTRO);
        fxList.addEffect("Toaster", Effect_Type.TOASTER);
        fxList.addEffect("Valencia", Effect_Type.VALENCIA);
        fxList.addEffect("Grayscale", Effect_Type.GRAYSCALE);
        fxList.addEffect("Sharpness", Effect_Type.SHARPEN);
        fxList.addEffect("Walden", Effect_Type.WALDEN);
        fxList.addEffect("Xproll", Effect_Type.XPROII);
        fxList.addEffect("Vignette", Effect_Type.VIGNETTE);
        fxList.addEffect("ToneCurve", Effect_Type.TONE_CURVE);
        fxList.addEffect("Brightness", Effect_Type.OPACITY);
        fxList.addEffect("Sepia", Effect_Type.SEPIA);
        fxList.addEffect("Contrast", Effect_Type.CONTRAST);


        //switch for get Effect and Tools types
        switch (fxList.effectList.get(id)) {
            // The switch takes the type looked up by id, not the id itself, so the order of the
            // cases does not matter.
            case CONTRAST:
                return new GPUImageContrastFilter(2.0f);
            case GAMMA:
                return new GPUImageGammaFilter(2.0f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(1.5f);
            case SEPIA:
                return new GPUImageSepiaFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();

            case INVERT:
                return new GPUImageColorInvertFilter();

            case PIXELATION:
                return new GPUImagePixelationFilter();
            case HUE:
                return new GPUImageHueFilter(90.0f);
            // Arguments are temperature and tint: 5000 for the temperature and 0 for the tint.
            // This is the result for id 0.
            case WHITE_BALANCE:
                return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);

            // The center is in normalized coordinates, so (0.5, 0.5) is the middle of the image.
            // The color array is black. The vignette fades in between 0.3 and 0.75 of the distance
            // from that center.
            case VIGNETTE:
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                return new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case TONE_CURVE:
                GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
                // Opens the raw resource as a stream each time this case is chosen, and the filter
                // parses that stream as a curve file. The result is id 23.
                toneCurveFilter.setFromCurveFileInputStream(context.getResources().openRawResource(R.raw.dreamtone_cuver));
                return toneCurveFilter;
            case SHARPEN:
                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                // A sharpness of 2.0 is set after construction, because the no-argument
                // constructor starts from the library default.
                sharpenFilter.setSharpness(2.0f);
                return sharpenFilter;
            case SOBEL_EDGE_DETECTION:
                return new GPUImageSobelEdgeDetection();
            case THREE_X_THREE_CONVOLUTION:
                GPUImage3x3ConvolutionFilter convolutionFilter = new GPUImage3x3ConvolutionFilter();
                // Nine values fill the 3x3 kernel row by row, three values per row.
                convolutionFilter.setConvolutionKernel(new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f});
                return convolutionFilter;
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            // Filters in a group run in list order, each one feeding the next: contrast first,
            // then directional edge detection, then grayscale.
            case FILTER_GROUP:
                List<GPUImageFilter> filters = new LinkedList<>();
                filters.add(new GPUImageContrastFilter());
                filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                filters.add(new GPUImageGrayscaleFilter());
                return new GPUImageFilterGroup(filters);
            // Saturation 1.0, exposure 0.0, opacity 1.0 and RGB multipliers of 1.0 are GPUImage's
            // neutral settings, so these filters leave colors as they are until their values are
            // changed.
            case SATURATION:
                return new GPUImageSaturationFilter(1.0f);
            case EXPOSURE:
                return new GPUImageExposureFilter(0.0f);
            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
            case MONOCHROME:
                return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case OPACITY:
                return new GPUImageOpacityFilter(1.0f);
            case RGB:
                return new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                // Decodes the lookup-table bitmap from drawables on every call for id 1. That is a
                // full bitmap decode each time, and it is handed to the filter as its lookup
                // texture.
                lookupFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));

                return lookupFilter;
            // From here on, each preset effect class is built with the context on every call, and
            // no instance is reused.
            case I_1977:
                return new Fx(context);

            case AMARO:
                return new Amaro(context);
            case BRANNAN:
                return new FxBrannan(context);
            case EARLYBIRD:
                return new FxEarlybird(context);
            case HEFE:
                return new FxHefe(context);
            case HUDSON:
                return new FxHudson(context);
            case INKWELL:
                return new FxInkwell(context);
            case LOMO:
                return new FxLomo(context);
            case LORDKELVIN:
                return new FxLordKelvin(context);
            case NASHVILLE:
                return new FxNashville(context);
            case RISE:
                return new FxRise(context);
            case SIERRA:
                return new FxSierra(context);
            case SUTRO:
                return new FxSutro(context);
            case TOASTER:
                return new FxToaster(context);
            case VALENCIA:
                return new FxValencia(context);
            case WALDEN:
                return new FxWalden(context);
            case XPROII:
                return new FxXproll(context);
        }

        // Reached only for enum values that are in no case; every value added through addEffect
        // now has a case, so this is thrown only if a new type is listed without one.
        throw new IllegalStateException("No effects of that type!");
    }

    //all effects and tools type are here
    enum Effect_Type {
        /**
         * Declaration order here does not set ids; only the addEffect calls do. Adding a value
         * here changes nothing until it is also added to the list and given a case.
         */
        CONTRAST, GRAYSCALE, SHARPEN, SEPIA, SOBEL_EDGE_DETECTION, THREE_X_THREE_CONVOLUTION, FILTER_GROUP, EMBOSS, POSTERIZE,
        GAMMA, BRIGHTNESS, INVERT, HUE, PIXELATION, SATURATION, EXPOSURE,
        HIGHLIGHT_SHADOW, MONOCHROME, OPACITY, RGB, WHITE_BALANCE,
        VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA,
        I_1977, AMARO, BRANNAN, EARLYBIRD, HEFE, HUDSON, INKWELL, LOMO, LORDKELVIN, NASHVILLE, RISE, SIERRA, SUTRO, TOASTER, VALENCIA, WALDEN, XPROII,

    }

    //class for get names of EffectsTools_GPUImage
    private static class FxList {
        /**
         * The two lists grow in step, so index i in names and in effectList describe the same
         * effect; only effectList is read.
         */
        List<String> names = new LinkedList<>();
        /**
         * The id indexes this list. LinkedList.get walks node by node from the nearer end, so each
         * lookup is linear in the list size.
         */
        List<Effect_Type> effectList = new LinkedList<>();

        /**
         * Appends to both lists together, which keeps their sizes equal. A type added twice would
         * simply answer to two ids.
         */
        void addEffect(String name, Effect_Type type) {
            names.add(name);
            effectList.add(type);
        }
    }

}

package com.belvedex.photoframes.village.photoframes;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a photo so that its larger side is at most the given size, then turns it upright by its
 * EXIF orientation.
 */
public class Mydream_AdjustBitmap {

    public static Bitmap getCorrectOrientImage(Context context, Uri uri, int size) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the bounds. Each pass reopens the stream because the previous
        // decode consumed it.
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // An unreadable or non-image stream leaves the bounds at -1.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot read the image " + uri);
        }
        // The sample size doubles until the larger side fits, e.g. 4000 px within 1280 gives 4 (1000 px).
        options.inSampleSize = 1;
        // size must be positive. Powers of two match how BitmapFactory applies inSampleSize.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode the image " + uri);
        }
        Matrix upright = new Matrix();
        try (InputStream in = resolver.openInputStream(uri)) {
            // A third opening is needed for EXIF. getRotationDegrees gives 0, 90, 180 or 270.
            upright.postRotate(new ExifInterface(in).getRotationDegrees());
        }
        // A 90° turn swaps the sides, so 1000x750 becomes 750x1000. Passing true filters the
        // result smoothly.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), upright, true);
    }
}

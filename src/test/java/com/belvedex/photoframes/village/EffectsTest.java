/*
 * Checks the editor's filter strip. Tapping an entry must replace the shown photo with a new
 * bitmap of the same size, and tapping the same entry again must change nothing. Each of the 27
 * strip positions must give an effect of a different class. Taps go through the strip's own touch
 * handling, not through click calls, and the main looper is idled after each one.
 */
package com.belvedex.photoframes.village;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvedex.photoframes.village.effects.Fx;
import com.belvedex.photoframes.village.photoframes.EffectsTools_GPUImage;
import com.belvedex.photoframes.village.photoframes.screens.PhotoEditor_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {

    /**
     * Throws ClassCastException unless the view shows a BitmapDrawable.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** A finger down and up on the strip's item at the given adapter position. */
    private static void tap(RecyclerView strip, int position) {
        // If the item at that position is not laid out this returns null, and the next line
        // throws.
        View child = strip.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the item's centre make a short tap.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the work the tap posted run before the caller checks the photo.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedEffectIsRenderedFromThePhotoAndPickingItAgainRendersNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "photo.png");
        // A flat 40x30 colour saved as lossless PNG, so the loaded pixels match it exactly.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 100, 50));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, PhotoEditor_Screen.class).putExtra("imageUri", Uri.fromFile(file).toString());
        PhotoEditor_Screen editor = Robolectric.buildActivity(PhotoEditor_Screen.class, intent).setup().get();
        ImageView main = editor.findViewById(R.id.photoframeeditormainImgview);
        // Kept so it can be compared with what the image view holds after a tap.
        Bitmap loaded = shown(main);

        editor.findViewById(R.id.photoframeeditorbtn_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView strip = editor.findViewById(R.id.filter_RecyclerView);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The strip lists 27 entries, the same 27 positions the second test checks.
        assertEquals(27, strip.getAdapter().getItemCount());

        tap(strip, 2); // "1977"
        Bitmap rendered = shown(main);
        // A new bitmap replaces the loaded one and stays 40x30; for this flat colour the centre
        // pixel is still rgb(200, 100, 50).
        assertNotSame(loaded, rendered);
        assertEquals(40, rendered.getWidth());
        assertEquals(30, rendered.getHeight());
        assertEquals(Color.rgb(200, 100, 50), rendered.getPixel(20, 15));

        // A second tap on the same entry leaves the very same bitmap object shown.
        tap(strip, 2);
        assertSame(rendered, shown(main));
    }

    @Test
    public void everyStripEntryGivesItsOwnKindOfFilter() {
        // The ToneCurve entry reads the raw curve file (missing, it throws); two entries of one class
        // would make the editor skip rendering the second of them.
        Context app = RuntimeEnvironment.getApplication();
        // Collected as classes, so a repeated class among the positions brings the count below 27.
        Set<Class<?>> kinds = new HashSet<>();
        for (int i = 0; i < 27; i++) {
            kinds.add(EffectsTools_GPUImage.get_Effect(app, i).getClass());
        }
        assertEquals(27, kinds.size());
        // Fx is among the kinds given out.
        assertTrue(kinds.contains(Fx.class));
    }
}

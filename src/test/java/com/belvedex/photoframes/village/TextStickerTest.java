/*
 * Robolectric tests, with real drawing, of text stickers in PhotoEditor_Screen. The text button
 * starts AddTextDialog for a result, and the dialog's OK returns the rendered text as an "overlay"
 * byte array. Handing that result back to the editor adds a StickerView_ClipArt to its main
 * layout. The tests then draw the sticker into a bitmap and look for the close icon's colour, both
 * to tell whether the sticker is in edit mode and to find where to tap. Each test starts from a
 * fresh editor made in openEditor.
 */
package com.belvedex.photoframes.village;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvedex.photoframes.village.photoframes.screens.AddTextDialog;
import com.belvedex.photoframes.village.photoframes.screens.PhotoEditor_Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {
    /**
     * find matches this exact ARGB value, so only pixels drawn in the icon's full colour count.
     */
    private static final int CLOSE_COLOR = 0xFFE53935; // res/mipmap/close.png

    private PhotoEditor_Screen editor;
    private ViewGroup mainLayout;

    private static void idle() {
        // Advances the looper clock by 100 ms, so tasks posted with a delay inside that window run
        // too, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    @Before
    public void openEditor() {
        // A bare intent, so the editor opens with no extras.
        editor = Robolectric.buildActivity(PhotoEditor_Screen.class, new Intent()).setup().get();
        mainLayout = editor.findViewById(R.id.photoframeeditormainLayout);
        idle();
    }

    /** Clicks the editor's text button; returns the AddTextDialog start it asked for. */
    private ShadowActivity.IntentForResult clickText() {
        editor.findViewById(R.id.photoframeeditorbtn_text).performClick();
        // The editor must start AddTextDialog for a result, not with a plain start.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AddTextDialog.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private AddTextDialog openDialog(ShadowActivity.IntentForResult started) {
        // Built from the same intent the editor asked for, as the system would do.
        AddTextDialog dialog = Robolectric.buildActivity(AddTextDialog.class, started.intent).setup().get();
        idle();
        return dialog;
    }

    private StickerView_ClipArt addSticker() {
        ShadowActivity.IntentForResult started = clickText();
        AddTextDialog dialog = openDialog(started);
        ((EditText) dialog.findViewById(R.id.addtextdialogtatootext)).setText("Hello");
        idle();
        dialog.findViewById(R.id.addtextdialogllokbutton).performClick();
        assertTrue(dialog.isFinishing());
        // Pressing OK with text must finish the dialog with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        assertNotNull(result.getByteArrayExtra("overlay"));
        // Feeds the result into the editor's onActivityResult, together with the request that
        // started the dialog.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
        StickerView_ClipArt sticker = sticker();
        assertNotNull(sticker);
        return sticker;
    }

    private StickerView_ClipArt sticker() {
        // Gives the first sticker child of the main layout, or null once the sticker has been
        // removed.
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            if (mainLayout.getChildAt(i) instanceof StickerView_ClipArt) {
                return (StickerView_ClipArt) mainLayout.getChildAt(i);
            }
        }
        return null;
    }

    private static Bitmap draw(StickerView_ClipArt sticker) {
        // The bitmap matches the sticker's laid-out size, so coordinates in it are the sticker's
        // own.
        Bitmap b = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(b));
        return b;
    }

    /** Centre of the pixels of this colour, or null when there are none. */
    private static Point find(Bitmap b, int color) {
        // The sums are long, so a large bitmap cannot overflow them. For example, matching pixels
        // at (10,4) and (12,6) give the point (11,5).
        long sx = 0, sy = 0, n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) == color) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        return n == 0 ? null : new Point((int) (sx / n), (int) (sy / n));
    }

    private static int opaque(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                // The top byte of a pixel is its alpha, and any nonzero alpha counts as drawn.
                n += (b.getPixel(x, y) >>> 24) != 0 ? 1 : 0;
            }
        }
        return n;
    }

    /** A tap on the main layout, dispatched as the screen would. */
    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The events go to the layout, not the sticker, so the layout's own routing decides which
        // child gets the touch. A DOWN and an UP at one point, 50 ms apart, make a tap.
        mainLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mainLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void typedTextBecomesAStickerOverThePhoto() {
        StickerView_ClipArt sticker = addSticker();
        // The sticker spans the full width of the main layout.
        assertEquals(mainLayout.getWidth(), sticker.getWidth());
        // In edit mode the corner icons show; out of it only the text is drawn.
        assertNotNull(find(draw(sticker), CLOSE_COLOR));
        sticker.setInEdit(false);
        Bitmap plain = draw(sticker);
        assertNull(find(plain, CLOSE_COLOR));
        // More than 20 opaque pixels shows that the text itself is drawn.
        assertTrue(opaque(plain) > 20);
    }

    @Test
    public void emptyTextIsRefusedWithAToast() {
        AddTextDialog dialog = openDialog(clickText());
        dialog.findViewById(R.id.addtextdialogllokbutton).performClick();
        assertEquals("Please Type text here...", ShadowToast.getTextOfLatestToast());
        // The dialog must stay open after the toast.
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void touchOnThePhotoEndsEditAndTapOnStickerEditsIt() {
        StickerView_ClipArt sticker = addSticker();
        // A touch beside the sticker is left to the photo, which ends sticker editing.
        tap(2, 2);
        assertNull(find(draw(sticker), CLOSE_COLOR));
        // The centre of the layout lies on the sticker, so this tap starts editing again.
        tap(mainLayout.getWidth() / 2f, mainLayout.getHeight() / 2f);
        assertNotNull(find(draw(sticker), CLOSE_COLOR));
    }

    @Test
    public void closeIconDeletesTheSticker() {
        StickerView_ClipArt sticker = addSticker();
        Point close = find(draw(sticker), CLOSE_COLOR);
        // Tapping the centre of the drawn close icon must remove the sticker from the layout.
        tap(close.x, close.y);
        assertNull(sticker());
    }
}

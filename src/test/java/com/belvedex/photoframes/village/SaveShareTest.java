/*
 * Checks the editor's frame, flip and save buttons and the share screen that follows a save: which
 * frame is drawn, the mirrored photo, the saved PNG, and the share buttons, chooser, rate prompt
 * and recommended-apps grid. Every test starts from a 40x30 PNG in the saved-pictures folder, left
 * half red and right half blue, so flips and frame borders can be read from single pixels. The
 * editor gets that file as a URI string and the share screen gets it as a plain path. The static
 * recommended list and the FileProvider root cache are cleared before every test, and idle
 * advances the main looper clock so that delayed work runs.
 */
package com.belvedex.photoframes.village;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belvedex.photoframes.village.photoframes.Defaults;
import com.belvedex.photoframes.village.photoframes.screens.PhotoEditor_Screen;
import com.belvedex.photoframes.village.photoframes.screens.ShareImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * Application under which activities, files and shadows are created.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearStatics() throws Exception {
        // The recommended list is static, so entries left by other tests would otherwise show in
        // the share screen's grid.
        Dream_utils.dream_free_list.clear();
        FileProviderRoots.clear();
    }

    private static void idle(long ms) {
        // Advances the looper clock by ms and runs everything due by then, including delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** A PNG in the saved-pictures folder: left half red, right half blue. */
    private File picture() throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        // Columns 0 to 19 of 40 are red, so pixel (0,0) is red and the right edge is blue.
        for (int x = 0; x < 20; x++) for (int y = 0; y < 30; y++) b.setPixel(x, y, Color.RED);
        // Defaults.getFilePath gives the saved-pictures folder; the save test expects saved files
        // to land there too.
        File f = new File(Defaults.getFilePath(app), "in.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private PhotoEditor_Screen editor() throws Exception {
        // The editor gets the picture as a file URI string.
        Intent i = new Intent(app, PhotoEditor_Screen.class).putExtra("imageUri", Uri.fromFile(picture()).toString());
        PhotoEditor_Screen a = Robolectric.buildActivity(PhotoEditor_Screen.class, i).setup().get();
        idle(100);
        return a;
    }

    private ShareImage share() throws Exception {
        // Unlike the editor, the share screen gets a plain absolute path in the same extra,
        // matching the path the editor passes on after a save.
        Intent i = new Intent(app, ShareImage.class).putExtra("imageUri", picture().getAbsolutePath());
        ShareImage a = Robolectric.buildActivity(ShareImage.class, i).setup().get();
        idle(100);
        return a;
    }

    @Test
    public void frameTapPutsFrameOverPhotoAndFlipMirrors() throws Exception {
        PhotoEditor_Screen a = editor();
        View strip = a.findViewById(R.id.photoframeeditorrelativeFrame);
        // The frame strip stays hidden until the frame button is pressed.
        assertEquals(View.GONE, strip.getVisibility());
        a.findViewById(R.id.photoframeeditorbtn_frame).performClick();
        // A full second of looper time lets the strip show and lay out its thumbnails.
        idle(1000);
        assertEquals(View.VISIBLE, strip.getVisibility());
        RecyclerView frames = a.findViewById(R.id.photoframeeditorframe_RecyclerView);
        // Item 1 must be laid out for its holder to be found.
        View item = frames.findViewHolderForAdapterPosition(1).itemView;
        // Tap the second thumbnail (village47) through the strip's touch path.
        long t = SystemClock.uptimeMillis();
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        // A down and an up 50 ms apart at the item's centre make a tap through the strip's own
        // touch path.
        frames.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        frames.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
        // The edge of the drawn main layout shows the chosen frame's border colour.
        View main = a.findViewById(R.id.photoframeeditormainLayout);
        // Drawing the main layout into a bitmap captures the frame and the photo as they are
        // composited on screen.
        Bitmap shot = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
        main.draw(new Canvas(shot));
        int want = BitmapFactory.decodeResource(a.getResources(), R.drawable.village47).getPixel(0, 0);
        // The two frames have different corner pixels, so a match with village47's corner rules
        // out village46 being drawn.
        assertNotEquals(want, BitmapFactory.decodeResource(a.getResources(), R.drawable.village46).getPixel(0, 0));
        // Pixel (2,2) lies on the frame's border, so it takes the chosen frame's colour.
        assertEquals(want, shot.getPixel(2, 2));

        ImageView photo = a.findViewById(R.id.photoframeeditormainImgview);
        Bitmap before = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // Before the flip, the left edge shows the red half.
        assertEquals(Color.RED, before.getPixel(0, 0));
        a.findViewById(R.id.photoframeeditorbtn_flip_image).performClick();
        Bitmap after = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // After the flip, blue is at the left edge and red at the right edge.
        assertEquals(Color.BLUE, after.getPixel(0, 0));
        assertEquals(Color.RED, after.getPixel(after.getWidth() - 1, 0));
    }

    @Test
    public void saveWritesPngAndOpensShareImageThenBackLeaves() throws Exception {
        PhotoEditor_Screen a = editor();
        View main = a.findViewById(R.id.photoframeeditormainLayout);
        a.findViewById(R.id.photoframeeditorbtn_save).performClick();
        // The save is delayed: nothing has started right after the click, and 2 s of looper time
        // let it complete.
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(2000);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("imageUri"));
        // The saved file lies in the saved-pictures folder and is handed to ShareImage as a path.
        assertEquals(new File(Defaults.getFilePath(a)), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(saved));
        // The saved image has the main layout's width.
        assertEquals(main.getWidth(), png.getWidth());
        assertTrue(png.getHeight() > 0);
        assertEquals("Pic saved successfully!", ShadowToast.getTextOfLatestToast());
        // Back on the editor after the save finishes it.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareButtonSendsToInstalledAppAndToastsWhenMissing() throws Exception {
        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        // Registers an app that accepts ACTION_SEND of images through an intent filter, so a share
        // aimed at its package resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(wa);
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(wa, f);
        // With checking on, starting an intent that no registered activity handles throws instead
        // of being recorded.
        shadowOf(app).checkActivities(true);
        ShareImage a = share();
        a.findViewById(R.id.shareimagebtnShareWhatsapp).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        // The share targets that app's package and carries the picture as a stream URI from the
        // package's file provider.
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName(), stream.getAuthority());
        // No app is registered for the second button's target, so nothing starts and a toast says
        // so.
        a.findViewById(R.id.shareimagebtnShareFace).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Facebook is not installed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOpensChooser() throws Exception {
        ShareImage a = share();
        a.findViewById(R.id.shareimagebtnShareMore).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser's inner intent carries the picture as a stream.
        assertNotNull(inner.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backShowsRatePromptAndNotInterestedLeaves() throws Exception {
        ShareImage a = share();
        // The back arrow asks for a rating before leaving.
        a.findViewById(R.id.shareimageimageBack).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(a.isFinishing());
        // The negative button finishes the screen.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(a.isFinishing());
    }

    @Test
    public void recommendedGridTapOpensLinkAndHidesOffline() throws Exception {
        // One entry is added to the static list before the screen is built; its icon path points
        // at no file.
        Dream_Parser p = new Dream_Parser();
        p.setDream_free_app_name("Lake Frames");
        p.setDream_free_url("https://example.org/lake");
        p.setDream_free_icon("file:///none.png");
        Dream_utils.dream_free_list.add(p);
        ShareImage a = share();
        RecyclerView grid = a.findViewById(R.id.shareimagerecycler_view_recommend);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the entry opens its URL.
        assertEquals(Uri.parse("https://example.org/lake"), shadowOf(a).getNextStartedActivity().getData());

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // With no active network, a newly built share screen hides the recommended section.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(View.GONE, share().findViewById(R.id.shareimagetitle_recommend_lay).getVisibility());
    }
}

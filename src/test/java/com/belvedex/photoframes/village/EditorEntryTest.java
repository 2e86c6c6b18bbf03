/*
 * Drives the home screen and the photo editor under Robolectric through each way a photo reaches
 * the editor: album pick and crop, the camera, an unreadable file, and granted or refused storage
 * and camera permissions. Photos are JPEGs that jpeg and photo write to the cache folder. play
 * walks a started-for-result chain one activity at a time: it builds the started activity from its
 * intent, acts on it and returns its result to the caller. Each step that posts work to the main
 * looper is followed by idle so that assertions see its outcome, and touch builds gestures from
 * raw pointer coordinates.
 */
package com.belvedex.photoframes.village;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import com.belvedex.photoframes.village.photoframes.screens.Dream_Storage_Camera_Permissions;
import com.belvedex.photoframes.village.photoframes.screens.Home;
import com.belvedex.photoframes.village.photoframes.screens.PhotoEditor_Screen;
import com.sangcomz.fishbun.AlbumActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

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
import java.util.Arrays;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorEntryTest {
    /**
     * Application under which each test's activities, files and shadows are created.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Permission set the editor is expected to request; the permission tests grant or deny it as a
     * whole.
     */
    private final String[] perms = Dream_Storage_Camera_Permissions.storage_camera;
    /**
     * Clicks the crop activity's menu item with id 1; the tests use this to accept the current
     * crop window and get the crop result back.
     */
    private static final Consumer<CropImageActivity> CROP = crop -> shadowOf(crop).clickMenuItem(1);

    /** A JPEG, top half red and bottom half blue, with the given EXIF orientation. */
    private File jpeg(File file, int w, int h, int orientation) throws Exception {
        // Pixels are stored row by row, so filling the first w*h/2 entries red colours the top
        // half when h is even; for 200x100 that is rows 0 to 49.
        int[] px = new int[w * h];
        Arrays.fill(px, Color.BLUE);
        Arrays.fill(px, 0, w * h / 2, Color.RED);
        Bitmap b = Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // High quality keeps the flat colours close to pure red and blue, which the rotation
            // test reads back per channel.
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag is written after compressing because Bitmap.compress writes no EXIF;
        // saveAttributes rewrites the file in place.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
        exif.saveAttributes();
        return file;
    }

    /**
     * Each call makes a new, uniquely named file under the cache folder, so several photos in one
     * test never overwrite each other; orientation 1 is the EXIF value for an upright image.
     */
    private Uri photo(int w, int h, int orientation) throws Exception {
        return Uri.fromFile(jpeg(File.createTempFile("src", ".jpg", app.getCacheDir()), w, h, orientation));
    }

    /**
     * Runs the tasks already due on the main looper, such as delivered results and posted
     * callbacks, without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the activity the caller started for a result (code checked if > 0), acts on it, hands its result back. */
    private <T extends Activity> void play(Activity caller, Class<T> started, int requestCode, Consumer<T> act) {
        // Takes the oldest unconsumed for-result start, so calls to play must follow the order in
        // which the caller starts activities.
        var next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(started.getName(), next.intent.getComponent().getClassName());
        // Passing 0 skips the check, for starts whose request code the test does not pin down.
        if (requestCode > 0) assertEquals(requestCode, next.requestCode);
        // setup() takes the activity through create, start and resume, so its start-up work has
        // run before act is called.
        T activity = Robolectric.buildActivity(started, next.intent).setup().get();
        act.accept(activity);
        // The result code and data the activity set while acting reach the caller's
        // onActivityResult together with the original intent.
        shadowOf(caller).receiveResult(next.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // Idling after delivery lets the caller act on the result, for example by starting the
        // activity that the next play call expects.
        idle();
    }

    /**
     * Answers the request that the album itself started, with RESULT_OK and the given URI as data;
     * whatever the album then returns is carried back to the caller by play.
     */
    private Consumer<AlbumActivity> picks(Uri uri) {
        return album -> shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Idled after setup so that work Home posts while starting has run before a test clicks
     * anything.
     */
    private Home home() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        idle();
        return home;
    }

    /**
     * Passes the photo as a URI string in the "imageUri" extra, the same form Home uses when it
     * starts the editor in pickCropOpensEditor; no idle follows.
     */
    private PhotoEditor_Screen editor(Uri uri) {
        return Robolectric.buildActivity(PhotoEditor_Screen.class,
                new Intent(app, PhotoEditor_Screen.class).putExtra("imageUri", uri.toString())).setup().get();
    }

    /**
     * Throws ClassCastException if the main image view holds anything other than a BitmapDrawable,
     * so each use also checks that a bitmap is shown.
     */
    private static Bitmap shown(Activity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photoframeeditormainImgview)).getDrawable()).getBitmap();
    }

    /**
     * In the tests below, item 0 of the dialog list leads to the album and item 1 to the camera;
     * the dialog must be the latest one shown.
     */
    private static void addPhoto(Activity editor, int item) {
        editor.findViewById(R.id.photoframeeditorbtn_add_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    /**
     * Coordinates come in x, y pairs, one pair per pointer with ids 0, 1 and so on;
     * touch(ACTION_MOVE, 50, 100, 250, 100) gives two pointers at (50,100) and (250,100), and an
     * odd trailing value is ignored.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (props[i] = new MotionEvent.PointerProperties()).id = i;
            (coords[i] = new MotionEvent.PointerCoords()).x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are 0 and both precisions are 1; the meta, button, device,
        // edge, source and flag fields are all 0.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void rateAndShareOnline() {
        Home home = home();
        home.findViewById(R.id.homepage_rating_img).performClick();
        // The rating button opens this package's store page through a market URI.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.homepage_sahre_img).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent, whose text must contain this package's id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));
    }

    @Test
    public void offlineShowsNoInternetDialog() {
        // With the default network marked inactive, both buttons are expected to show the
        // no-internet dialog and start nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        Home home = home();
        for (int button : new int[]{R.id.homepage_rating_img, R.id.homepage_sahre_img}) {
            home.findViewById(button).performClick();
            var dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.dream_no_inter_ok).performClick();
            assertFalse(dialog.isShowing());
        }
        // Neither button started an activity, before or after its dialog was dismissed.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pickCropOpensEditor() throws Exception {
        Home home = home();
        // The landscape entry starts the album for a result, and the picked photo then goes on to
        // the crop activity.
        home.findViewById(R.id.linearLandscape).performClick();
        play(home, AlbumActivity.class, 0, picks(photo(200, 100, 1)));
        play(home, CropImageActivity.class, 0, crop -> {
            // A drag from the content view's top-left corner to its centre is expected to shrink
            // the crop window; the size check below requires a cut under 200x100 that is still not
            // empty.
            View view = crop.findViewById(android.R.id.content);
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, view.getWidth() / 2f, view.getHeight() / 2f));
            CROP.accept(crop);
        });
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoEditor_Screen.class.getName(), editor.getComponent().getClassName());
        // The editor is started with the cropped file's URI as a string in "imageUri", so decoding
        // that file shows what was cut.
        Bitmap cut = BitmapFactory.decodeStream(new FileInputStream(Uri.parse(editor.getStringExtra("imageUri")).getPath()));
        assertTrue(cut.getWidth() < 200 && cut.getHeight() < 100 && cut.getWidth() > 0);
    }

    @Test
    public void cropErrorIsToasted() {
        Home home = home();
        home.findViewById(R.id.linearLandscape).performClick();
        // The URI names a file that was never written, so the crop activity cannot load it.
        play(home, AlbumActivity.class, 0, picks(Uri.fromFile(new File(app.getCacheDir(), "gone.jpg"))));
        // The crop activity finishes by itself, and Home reports the error in a toast that names
        // the file.
        play(home, CropImageActivity.class, 0, crop -> assertTrue(crop.isFinishing()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.jpg"));
    }

    @Test
    public void editorPhotoUprightBoundedAndTouchMovesIt() throws Exception {
        // A 2000x1000 photo tagged ROTATE_90 must be shown upright, as a 1:2 bitmap scaled to fit,
        // so its height is twice its width and no taller than the display.
        PhotoEditor_Screen editor = editor(photo(2000, 1000, ExifInterface.ORIENTATION_ROTATE_90));
        Bitmap shown = shown(editor);
        assertEquals(2 * shown.getWidth(), shown.getHeight());
        assertTrue(shown.getHeight() <= editor.getResources().getDisplayMetrics().heightPixels);
        // Turned a quarter clockwise, the red top half is now on the right.
        assertTrue(Color.red(shown.getPixel(shown.getWidth() - 2, shown.getHeight() / 2)) > 200);
        // Blue, from the original bottom half, must now be on the left.
        assertTrue(Color.blue(shown.getPixel(1, shown.getHeight() / 2)) > 200);

        ImageView img = editor.findViewById(R.id.photoframeeditormainImgview);
        float[] v = new float[9];
        // A one-finger drag from (100,100) to (150,130) moves the image by (50,30), which is read
        // back as the matrix translation.
        img.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        img.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 130));
        img.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 130));
        img.getImageMatrix().getValues(v);
        assertEquals(50, v[Matrix.MTRANS_X], 0.01);
        assertEquals(30, v[Matrix.MTRANS_Y], 0.01);

        // A second finger goes down at (200,100), 100 pixels from the first; spreading the fingers
        // to (50,100) and (250,100) doubles that distance, so the scale becomes 2.
        img.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        img.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        img.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        img.getImageMatrix().getValues(v);
        assertEquals(2, v[Matrix.MSCALE_X], 0.01);
        // Keeping the distance at 200 but standing the pair upright, at (150,0) and (150,200), is
        // a quarter turn, which shows as a non-zero skew entry in the matrix.
        img.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 0, 150, 200));
        img.getImageMatrix().getValues(v);
        assertNotEquals(0, v[Matrix.MSKEW_X], 0.01);
    }

    @Test
    public void galleryAfterGrantReplacesPhoto() throws Exception {
        PhotoEditor_Screen editor = editor(photo(200, 100, 1));
        // Choosing the album without permissions makes the editor request the whole storage and
        // camera set.
        addPhoto(editor, 0);
        var request = shadowOf(editor).getLastRequestedPermission();
        assertArrayEquals(perms, request.requestedPermissions);
        // The grant is recorded on the application before the callback runs; 0 in each result
        // entry is PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(perms);
        editor.onRequestPermissionsResult(request.requestCode, perms, new int[]{0, 0});
        idle();
        assertEquals("Permissions Granted Successfully..", ShadowToast.getTextOfLatestToast());
        // Once permissions are held, the editor starts the album with request code 27 and then the
        // crop with 203; the 120x90 photo is accepted uncut and shown at its full size.
        play(editor, AlbumActivity.class, 27, picks(photo(120, 90, 1)));
        play(editor, CropImageActivity.class, 203, CROP);
        assertEquals(120, shown(editor).getWidth());
        assertEquals(90, shown(editor).getHeight());
    }

    @Test
    public void cameraPictureIsCroppedAndShown() throws Exception {
        // The FileProvider cache is cleared because this test hands the camera a file URI through
        // it.
        FileProviderRoots.clear();
        // Permissions are granted up front, so item 1 goes straight to the camera.
        shadowOf(app).grantPermissions(perms);
        var controller = Robolectric.buildActivity(PhotoEditor_Screen.class,
                new Intent(app, PhotoEditor_Screen.class).putExtra("imageUri", photo(200, 100, 1).toString())).setup();
        addPhoto(controller.get(), 1);
        var camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from a provider whose authority is the package name.
        assertEquals(app.getPackageName(), output.getAuthority());
        // Writes a 160x80 picture, as the camera would, to the file the output URI names in the
        // editor's external pictures folder.
        jpeg(new File(app.getExternalFilesDir("PicturesVillagePhotoFrames"), output.getLastPathSegment()), 160, 80, 1);
        // The editor may be recreated while the camera app is open; the picture still comes back.
        PhotoEditor_Screen editor = controller.recreate().get();
        // The result carries no data because the picture is in the output file; the recreated
        // editor must still know that file so it can pass it on to the crop.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        play(editor, CropImageActivity.class, 203, CROP);
        assertEquals(160, shown(editor).getWidth());
        assertEquals(80, shown(editor).getHeight());
    }

    @Test
    public void unreadablePhotoIsToldAndLeavesTheEditor() throws Exception {
        // A file with a .jpg name but plain text content, which no image decoder accepts.
        File junk = File.createTempFile("junk", ".jpg", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write("not an image".getBytes());
        }
        PhotoEditor_Screen editor = editor(Uri.fromFile(junk));
        assertEquals("Image can't be loaded!", ShadowToast.getTextOfLatestToast());
        // The editor reports the failure in a toast and finishes.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void refusalDialogOkAndSettings() throws Exception {
        PhotoEditor_Screen editor = editor(photo(200, 100, 1));
        // Choosing the camera without permissions makes the editor request them.
        addPhoto(editor, 1);
        // Order matters: the positive button asks again, making the fresh request that the second
        // pass denies, and after that pass the settings page has been started.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            var request = shadowOf(editor).getLastRequestedPermission();
            // -1 in each result entry is PERMISSION_DENIED.
            editor.onRequestPermissionsResult(request.requestCode, perms, new int[]{-1, -1});
            idle();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permissions not granted!"));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            assertEquals("Permissions Required", title.getText().toString());
            dialog.getButton(button).performClick();
            idle();
            if (button == AlertDialog.BUTTON_POSITIVE) {
                // The positive button issued a new request rather than leaving the old one as the
                // latest.
                assertNotSame(request, shadowOf(editor).getLastRequestedPermission());
            }
        }
        // The settings page opens on this package's details.
        Intent settings = shadowOf(editor).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}

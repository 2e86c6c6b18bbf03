/*
 * Robolectric tests of the saved-pictures page, the second page of Home, and of
 * Saved_Image_Preview, both driven through their views as a user would. Each test makes empty
 * files in the folder that Defaults.getFilePath names, each with a set modified time, because both
 * screens are expected to list files newest first. Helpers measure the grid so its cells exist,
 * click inside cells, answer the Delete dialog and read the share chooser. They run the main
 * looper after each step, so posted work has happened before the asserts.
 */
package com.belvedex.photoframes.village;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvedex.photoframes.village.photoframes.Defaults;
import com.belvedex.photoframes.village.photoframes.screens.Home;
import com.belvedex.photoframes.village.photoframes.screens.Saved_Image_Preview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    @Before
    public void clearFileProviderRoots() throws Exception {
        FileProviderRoots.clear();
    }

    /**
     * Runs every task queued on the paused main looper. Robolectric does not run posted work until
     * asked, so clicks and page changes take effect only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An entry of the saved-pictures folder, modified at the given time. */
    private static File saved(String name, long time) throws Exception {
        // The modified time sets the file's place in the newest-first order: a file at 2_000_000
        // ms comes before one at 1_000_000 ms.
        File f = new File(Defaults.getFilePath(RuntimeEnvironment.getApplication()), name);
        // Both calls must succeed. createNewFile gives false when the name already exists, so each
        // name can be used once per test.
        assertTrue(f.createNewFile() && f.setLastModified(time));
        return f;
    }

    /** Home, swiped to its second page (Saved). */
    private static ActivityController<Home> home() {
        // setup() takes the activity through create, start and resume and makes it visible. Page 1
        // is the Saved page, and idle lets its fragment load.
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        ((ViewPager) home.get().findViewById(R.id.homepager)).setCurrentItem(1);
        idle();
        return home;
    }

    private static RecyclerView grid(Activity a) {
        RecyclerView grid = a.findViewById(R.id.savedfragmentrecycleImages);
        // A RecyclerView binds cells only once it has a size and a layout pass, so without this
        // findViewHolderForAdapterPosition would give null. 600 by 800 pixels gives room for the
        // cells the tests click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 800);
        return grid;
    }

    private static void click(RecyclerView grid, int position, int id) {
        // Position is an adapter position, with 0 being the newest file. A cell that is not laid
        // out gives a null holder and so a NullPointerException.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    /** Answers the Delete ? dialog that is showing with Yes. */
    private static void confirmDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the title makes sure the latest dialog is the delete question and not another
        // dialog.
        assertEquals("Delete ?", ((TextView) dialog.findViewById(R.id.quitcustomdialogtextTitle)).getText().toString());
        dialog.findViewById(R.id.quitcustomdialogbtnPositive).performClick();
        idle();
        // The dialog must close once Yes is pressed.
        assertFalse(dialog.isShowing());
    }

    /** The file name in the stream of the share chooser the activity started last. */
    private static String sharedName(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next start
        // and a second share is read afresh.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must come from a provider whose authority is the package name; its last
        // segment is the file name.
        assertEquals(a.getPackageName(), uri.getAuthority());
        return uri.getLastPathSegment();
    }

    private static ActivityController<Saved_Image_Preview> preview(int position, File... files) {
        // The list goes as a serializable ArrayList of File, together with the index of the page
        // to show first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Saved_Image_Preview.class)
                .putExtra("imageList", new ArrayList<>(Arrays.asList(files))).putExtra("position", position);
        ActivityController<Saved_Image_Preview> c = Robolectric.buildActivity(Saved_Image_Preview.class, intent).setup();
        idle();
        return c;
    }

    @Test
    public void savedPageShowsNoDataUntilAFileIsSaved() throws Exception {
        ActivityController<Home> home = home();
        View noData = home.get().findViewById(R.id.savedfragmentno_data);
        assertEquals(View.VISIBLE, noData.getVisibility());
        // With no saved file the grid gets no adapter at all, not an empty one.
        assertNull(grid(home.get()).getAdapter());

        saved("a.png", 1_000_000L);
        // Pausing and resuming makes the page list the folder again and pick up the new file.
        home.pause().resume();
        idle();
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(1, grid(home.get()).getAdapter().getItemCount());
    }

    @Test
    public void deleteAsksThenRemovesFileAndCell() throws Exception {
        File older = saved("older.png", 1_000_000L);
        File newer = saved("newer.png", 2_000_000L);
        Activity a = home().get();
        // Position 0 is newer.png, since the grid is newest first.
        click(grid(a), 0, R.id.saveditemimgDelete);
        confirmDelete();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        // Only the deleted cell goes; the older file stays both on disk and in the grid.
        assertEquals(1, grid(a).getAdapter().getItemCount());
        assertEquals("Successfully deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cellSharesItsFileAndTapOpensPreviewNewestFirst() throws Exception {
        File older = saved("older.png", 1_000_000L);
        File newer = saved("newer.png", 2_000_000L);
        Activity a = home().get();
        click(grid(a), 0, R.id.saveditemimgShare);
        assertEquals("newer.png", sharedName(a));

        // Position 1 is older.png. The preview gets the whole list in grid order, plus the tapped
        // index.
        click(grid(a), 1, R.id.saveditemimageView);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Saved_Image_Preview.class.getName(), open.getComponent().getClassName());
        assertEquals(Arrays.asList(newer, older), open.getSerializableExtra("imageList"));
        assertEquals(1, open.getIntExtra("position", -1));
    }

    @Test
    public void previewPagesFromPositionDeletesAndSharesCurrent() throws Exception {
        File f0 = saved("f0.png", 3_000_000L), f1 = saved("f1.png", 2_000_000L), f2 = saved("f2.png", 1_000_000L);
        Saved_Image_Preview p = preview(1, f0, f1, f2).get();
        ViewPager pager = p.findViewById(R.id.savedimagepreviewviewpager);
        // The pager starts on the page given by the position extra, which is f1 here.
        assertEquals(1, pager.getCurrentItem());
        p.findViewById(R.id.savedimagepreviewimageShare).performClick();
        assertEquals("f1.png", sharedName(p));

        p.findViewById(R.id.savedimagepreviewimageDelete).performClick();
        confirmDelete();
        assertFalse(f1.exists());
        // After the middle file is deleted, f2 moves into position 1, so the pager keeps its index
        // and the next share names f2.
        assertEquals(2, pager.getAdapter().getCount());
        // The message view stays hidden while files remain.
        assertEquals(View.GONE, p.findViewById(R.id.savedimagepreviewtext).getVisibility());
        p.findViewById(R.id.savedimagepreviewimageShare).performClick();
        assertEquals("f2.png", sharedName(p));

        p.findViewById(R.id.savedimagepreviewimageBack).performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void previewOfEmptiedListSaysImageNotFound() throws Exception {
        Saved_Image_Preview p = preview(0, saved("only.png", 1_000_000L)).get();
        p.findViewById(R.id.savedimagepreviewimageDelete).performClick();
        confirmDelete();
        // Deleting the only file leaves an empty pager and shows the message view.
        assertEquals(0, ((ViewPager) p.findViewById(R.id.savedimagepreviewviewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, p.findViewById(R.id.savedimagepreviewtext).getVisibility());

        p.findViewById(R.id.savedimagepreviewimageShare).performClick();
        assertEquals("Image not found!", ShadowToast.getTextOfLatestToast());
        // Share on an empty list only shows a toast and starts no chooser.
        assertNull(shadowOf(p).getNextStartedActivity());
    }
}

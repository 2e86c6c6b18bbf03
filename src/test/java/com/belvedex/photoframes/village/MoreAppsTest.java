/*
 * Runs the home screen's more-apps page and recommended list against a local app-list server that
 * is started once for the class. It checks the grid and the link it opens, and the no-internet
 * text when offline, when the server is down and when the server answers with an error. The API
 * client's base URL comes from a system property, and pointClientAt resets the client's cached
 * Retrofit so that a changed URL takes effect. Answers arrive asynchronously, so await idles the
 * main looper until a condition holds or about five seconds pass.
 */
package com.belvedex.photoframes.village;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.belvedex.photoframes.village.photoframes.screens.Home;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import appserver.AppListServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * Base URL returned by the server; tests build other URLs by appending paths to it.
     */
    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; tests that stop the server or redirect the client
        // restore it in a finally block.
        server = AppListServer.start();
        pointClientAt(server);
    }

    /** Dream_ApiClient keeps its first Retrofit; drop it so that the next one is built for this URL. */
    private static void pointClientAt(String url) throws Exception {
        // The property is set before the field is cleared, so the client built on next use reads
        // the new URL.
        System.setProperty("dream.api.url", url);
        Field client = Dream_ApiClient.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        // Null in the static field makes the client build a fresh Retrofit on next use.
        client.set(null, null);
    }

    @Test
    public void moreAppsPageShowsTheServedAppsAndATapOpensTheLink() throws Exception {
        Home home = openMoreApps();
        RecyclerView grid = home.findViewById(R.id.fragment_moreappsrecycleApps);
        // A holder at position 3 means all four items have been bound.
        await(() -> grid.findViewHolderForAdapterPosition(3) != null);

        assertEquals(4, grid.getAdapter().getItemCount());
        // Three columns in a staggered grid.
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View item = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Garden Frames", ((TextView) item.findViewById(R.id.moreappsitemlabel)).getText().toString());
        // Once the list is shown, both the progress bar and the no-internet text are hidden.
        assertEquals(View.GONE, home.findViewById(R.id.fragment_moreappsprogressBar).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fragment_moreappstextNoInternet).getVisibility());

        // Tapping an item opens its link with ACTION_VIEW.
        item.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.belvedex.gardenframes", open.getDataString());
    }

    @Test
    public void offlineShowsTheNoInternetText() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the page shows the no-internet text at once, so no wait is
        // needed, and the grid never gets an adapter.
        shadowOf(cm).setActiveNetworkInfo(null);
        Home home = openMoreApps();

        assertEquals(View.VISIBLE, home.findViewById(R.id.fragment_moreappstextNoInternet).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fragment_moreappsprogressBar).getVisibility());
        assertNull(((RecyclerView) home.findViewById(R.id.fragment_moreappsrecycleApps)).getAdapter());
    }

    @Test
    public void failedRequestShowsTheNoInternetText() throws Exception {
        // With the server down the request fails; the progress bar being hidden marks that the
        // failure has been handled.
        AppListServer.stop();
        try {
            Home home = openMoreApps();
            View progress = home.findViewById(R.id.fragment_moreappsprogressBar);
            await(() -> progress.getVisibility() == View.GONE);

            assertEquals(View.VISIBLE, home.findViewById(R.id.fragment_moreappstextNoInternet).getVisibility());
        } finally {
            // Restarted for the tests that follow, whether or not the checks passed.
            AppListServer.start();
        }
    }

    @Test
    public void errorStatusShowsTheNoInternetText() throws Exception {
        // An error status must be handled like a failure: the no-internet text shows and the grid
        // gets no adapter.
        pointClientAt(server + "missing/"); // the server answers 404 there
        try {
            Home home = openMoreApps();
            View progress = home.findViewById(R.id.fragment_moreappsprogressBar);
            await(() -> progress.getVisibility() == View.GONE);

            assertEquals(View.VISIBLE, home.findViewById(R.id.fragment_moreappstextNoInternet).getVisibility());
            assertNull(((RecyclerView) home.findViewById(R.id.fragment_moreappsrecycleApps)).getAdapter());
        } finally {
            // The client is pointed back at the server root for later tests.
            pointClientAt(server);
        }
    }

    @Test
    public void homeFillsTheRecommendedAppsList() throws Exception {
        // The list is static and outlives each activity, so it is cleared first so that only this
        // Home's entries are counted.
        Dream_utils.dream_free_list.clear();
        Robolectric.buildActivity(Home.class).setup();
        // The server lists four apps, and each becomes one entry.
        await(() -> Dream_utils.dream_free_list.size() == 4);

        Dream_Parser first = Dream_utils.dream_free_list.get(0);
        assertEquals("Photo Collage", first.getDream_free_app_name());
        assertEquals("https://play.google.com/store/apps/details?id=com.belvedex.photocollage", first.getDream_free_url());
        // Icon paths come back resolved against the server's base URL.
        assertEquals(server + "icon.png", first.getDream_free_icon());
    }

    private static Home openMoreApps() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ((ViewPager) home.findViewById(R.id.homepager)).setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** Retrofit answers on the main looper: idle it until the answer has arrived (at most ~5 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms give the limit of about 5 s; sleeping gives the network thread time
        // to answer before idling delivers the answer.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold when the rounds run out.
        assertTrue(done.getAsBoolean());
    }
}

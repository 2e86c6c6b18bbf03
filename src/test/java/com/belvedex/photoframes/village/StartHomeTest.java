/*
 * Robolectric tests of the start path. Splasher moves on to Home when the interstitial ad stub
 * reports no fill. Home shows a three-page pager whose pages hold the frames, saved and more-apps
 * fragments.
 */
package com.belvedex.photoframes.village;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.belvedex.photoframes.village.pffragments.Fragment_Frames;
import com.belvedex.photoframes.village.pffragments.Fragment_MoreApps;
import com.belvedex.photoframes.village.pffragments.Fragment_Saved;
import com.belvedex.photoframes.village.photoframes.screens.Home;
import com.belvedex.photoframes.village.photoframes.screens.Splasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {

    @Test
    public void splasherOpensHomeWhenNoAdFills() {
        ActivityController<Splasher> splash = Robolectric.buildActivity(Splasher.class).setup();
        // The ad stub posts its failure to the main looper, so nothing moves on until that task is
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void homeShowsThreeTitledPagesAndSwipes() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Setup must have filled Home's static width and height fields with positive sizes.
        assertTrue(Home.dreamy_width > 0 && Home.dreamy_height > 0);
        ViewPager pager = home.findViewById(R.id.homepager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Frames", pager.getAdapter().getPageTitle(0));
        assertEquals("Saved", pager.getAdapter().getPageTitle(1));
        assertEquals("More Apps", pager.getAdapter().getPageTitle(2));
        Class<?>[] pages = {Fragment_Frames.class, Fragment_Saved.class, Fragment_MoreApps.class};
        for (int page = 0; page < 3; page++) {
            // The change is made without animation, so the page and its fragment are made during
            // the idle that follows.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // This tag is the form FragmentPagerAdapter gives the fragment at each position:
            // "android:switcher:", then the pager id, then the position.
            assertTrue(pages[page].isInstance(home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.homepager + ":" + page)));
        }
    }
}

/*
 * Creates the home screen. The display size is saved into static fields, and a ViewPager gets
 * three fragment pages. A single background Retrofit request is then started to fill the shared
 * free-app list. The request is asynchronous: the list is filled later, in the callback, and stays
 * empty if the request fails.
 */
package com.belvedex.photoframes.village.photoframes.screens;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvedex.photoframes.village.Dream_ApiClient;
import com.belvedex.photoframes.village.Dream_More_Apps;
import com.belvedex.photoframes.village.Dream_Parser;
import com.belvedex.photoframes.village.Dream_utils;
import com.belvedex.photoframes.village.R;
import com.belvedex.photoframes.village.Urls_Link;
import com.belvedex.photoframes.village.Utils_Parser;
import com.belvedex.photoframes.village.photoframes.Defaults;
import com.belvedex.photoframes.village.pffragments.Fragment_Frames;
import com.belvedex.photoframes.village.pffragments.Fragment_MoreApps;
import com.belvedex.photoframes.village.pffragments.Fragment_Saved;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen: three swipeable pages (Frames, Saved, More Apps). The screen size is stored first,
 * since the pages size their views from it.
 */
public class Home extends AppCompatActivity {

    /**
     * Written on every onCreate, so the values are zero until Home has been created once.
     */
    public static int dreamy_width, dreamy_height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dreamy_width = metrics.widthPixels;
        dreamy_height = metrics.heightPixels;
        // The size is stored before super.onCreate, so fragments that the framework restores there
        // already find it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        ViewPager pager = findViewById(R.id.homepager);
        // Only the page on screen is resumed; the others stay at most started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            final String[] titles = {"Frames", "Saved", "More Apps"};

            @Override
            public Fragment getItem(int position) {
                // Positions other than 0 and 1 give More Apps; getCount keeps positions within 0
                // to 2.
                if (position == 0) {
                    return new Fragment_Frames();
                } else if (position == 1) {
                    return new Fragment_Saved();
                }
                return new Fragment_MoreApps();
            }

            @Override
            public int getCount() {
                // The title array sets the page count, so a new page needs both a title and a
                // branch in getItem.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        fillFreeList();
    }

    /**
     * Fills Dream_utils.dream_free_list (the apps ShareImage recommends) from the app list, once a
     * process: skipped when it is already filled or offline.
     */
    private void fillFreeList() {
        // Both checks avoid a network call: the list is already filled, or the request could not
        // succeed.
        if (!Dream_utils.dream_free_list.isEmpty() || !Defaults.isNetworkConnected(this)) {
            return;
        }
        Dream_ApiClient.getClient().create(Urls_Link.class).getMoreApps().enqueue(new Callback<Dream_More_Apps>() {
            @Override
            public void onResponse(Call<Dream_More_Apps> call, Response<Dream_More_Apps> response) {
                // The list is checked again because another request may have filled it while this
                // one was in flight; a null body also covers error responses.
                if (response.body() == null || !Dream_utils.dream_free_list.isEmpty()) {
                    return;
                }
                // Each parsed entry is copied field by field into a Dream_Parser, which is the
                // form the shared list holds.
                for (Utils_Parser app : response.body().getAppList()) {
                    Dream_Parser parser = new Dream_Parser();
                    parser.setDream_free_app_name(app.getName());
                    parser.setDream_free_url(app.getUrl());
                    parser.setDream_free_icon(app.getImage());
                    Dream_utils.dream_free_list.add(parser);
                }
            }

            @Override
            public void onFailure(Call<Dream_More_Apps> call, Throwable t) {
            }
        });
    }
}

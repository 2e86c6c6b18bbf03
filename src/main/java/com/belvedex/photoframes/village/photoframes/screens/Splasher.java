/*
 * Splash screen that waits on an interstitial ad before moving to Home. onCreate starts the
 * asynchronous load, then Splash_Loading_time_ads decides the timing. If the ad has already
 * loaded, it is shown after 4000 ms; otherwise dream_not_loaded is set so onAdLoaded shows it on
 * arrival. A failed load goes straight to Home, and both dismissing the ad and failing to show it
 * end in start_Home, which finishes the splash.
 */
package com.belvedex.photoframes.village.photoframes.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belvedex.photoframes.village.R;
import com.belvedex.photoframes.village.photoframes.Defaults;

public class Splasher extends AppCompatActivity {

    private InterstitialAd dream_splash_InterstitialAd;
    /**
     * dream_loaded marks a finished load; dream_not_loaded records that the timing step found no
     * ad and left the showing to the load callback.
     */
    boolean dream_loaded = false, dream_not_loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashloading);
        // The load has to start before the timing check, because that check reads the flag the
        // load callback sets.
        dream_loadads_splash();
        Splash_Loading_time_ads();


    }

    private void Splash_Loading_time_ads() {
        if (dream_loaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dream_show_ad_or_home();
                }
            }, 4000);

        } else {
            // Ad not ready yet; the load callback will continue once it arrives.
            dream_not_loaded = true;
        }


    }

    private void dream_loadads_splash() {
        AdRequest adRequest_splash = new AdRequest.Builder().build();
        InterstitialAd.load(this, Defaults.dream_backinterestialid, adRequest_splash, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                dream_splash_InterstitialAd = interstitialAd;
                dream_loaded = true;
                // Show here only if the timing step has already run; otherwise that step's delayed
                // runnable shows the ad.
                if (dream_not_loaded) {
                    dream_show_ad_or_home();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // With no ad there is nothing to wait for, so Home opens at once.
                dream_splash_InterstitialAd = null;
                dream_show_ad_or_home();
            }
        });


    }

    private void dream_show_ad_or_home() {
        // Dismissal and a show failure both clear the ad and open Home.
        if (dream_splash_InterstitialAd != null) {


        dream_splash_InterstitialAd.show(this);
        dream_splash_InterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                dream_splash_InterstitialAd = null;
                start_Home();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                dream_splash_InterstitialAd = null;
                start_Home();
            }
        });
    } else {
            start_Home();
        }
    }

    public void start_Home() {
        startActivity(new Intent(this, Home.class));
        // finish removes the splash, so going back from Home does not return to it.
        finish();
    }
}

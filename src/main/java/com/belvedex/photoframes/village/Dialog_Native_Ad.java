/*
 * Loads one native ad through the Google Mobile Ads AdLoader. When an ad arrives, its inflated
 * view, showing only the headline, replaces whatever the caller's LinearLayout held.
 */
package com.belvedex.photoframes.village;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belvedex.photoframes.village.photoframes.Defaults;

public class Dialog_Native_Ad extends AppCompatActivity {

    //method for loading a native ad into the given slot; the slot stays empty when none loads
    public void Saved_loadNativeAds(LinearLayout slot, Activity activity) {
        // When offline or when the shared ad switch is off, nothing is requested and the slot
        // keeps its current children.
        if (Defaults.isNetworkConnected(activity) && Defaults.dream_ad_status) {
            // The unit id passed here is the one Defaults holds as dream_bannerid.
            AdLoader adLoader = new AdLoader.Builder(activity, Defaults.dream_bannerid)
                    .forNativeAd(nativeAd -> {
                        //inflating the native ad layout and binding the headline to it
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.nativead, slot, false);
                        TextView headline = adView.findViewById(R.id.nativead_headline);
                        headline.setText(nativeAd.getHeadline());
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(nativeAd);
                        // Clearing first makes a later load replace an earlier ad instead of
                        // stacking a second view under it.
                        slot.removeAllViews();
                        slot.addView(adView);
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}

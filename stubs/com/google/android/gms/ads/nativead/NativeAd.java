// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no ad ever fills.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

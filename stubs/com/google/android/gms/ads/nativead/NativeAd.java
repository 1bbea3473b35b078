// Stand-in for Google Mobile Ads (not served): loads are served at once with a plain ad showing its ad unit id.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;
    public boolean destroyed;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}

// Stand-in for Google Mobile Ads (an ad service, not served): loads serve a plain ad at once.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Succeeds synchronously, unlike the real SDK's asynchronous network load.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }
}

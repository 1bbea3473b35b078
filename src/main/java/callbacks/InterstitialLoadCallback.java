/*
 * Receives the ads SDK's interstitial load result for a VideoPlayer and stores it in the player's
 * public field. Only the latest outcome counts, so a failure clears an ad stored by an earlier
 * load.
 */
package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import videocrop.nocropvideo.myplayer.VideoPlayer;

/**
 * Keeps the interstitial that loaded in VideoPlayer.interstitialAd, or null when none did.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final VideoPlayer player;
    public final int type;

    public InterstitialLoadCallback(VideoPlayer player, int type) {
        this.player = player;
        this.type = type;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        player.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing the field on failure keeps an ad from an earlier load from staying in place.
        player.interstitialAd = null;
    }
}

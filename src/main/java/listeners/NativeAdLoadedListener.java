/*
 * Receives a newly loaded native ad, stores it in VideoPlayer.nativeAd and shows its headline as a
 * plain TextView in the placeholder.
 */
package listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import videocrop.nocropvideo.myplayer.VideoPlayer;

/**
 * Keeps the native ad that arrived in VideoPlayer.nativeAd and shows it in the ad placeholder.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final VideoPlayer player;

    public NativeAdLoadedListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The previous ad is destroyed before it is replaced, so its resources are released rather
        // than left with an object nothing refers to any more.
        if (player.nativeAd != null) {
            player.nativeAd.destroy();
        }
        player.nativeAd = ad;
        TextView headline = new TextView(player);
        headline.setText(ad.getHeadline());
        // Clearing first keeps a single headline when ads arrive again, and VISIBLE undoes the
        // GONE that NativeAdListener sets after a failed load.
        player.adPlaceholder.removeAllViews();
        player.adPlaceholder.addView(headline);
        player.adPlaceholder.setVisibility(View.VISIBLE);
    }
}

/*
 * Handles native ad load events for VideoPlayer; only a failure is handled, by hiding the
 * placeholder with GONE so the empty slot takes no layout space.
 */
package callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import videocrop.nocropvideo.myplayer.VideoPlayer;

/**
 * When the native ad fails, VideoPlayer's ad placeholder stays hidden.
 */
public class NativeAdListener extends AdListener {
    public final VideoPlayer player;
    public final int type;

    public NativeAdListener(VideoPlayer player, int type) {
        this.player = player;
        this.type = type;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        player.adPlaceholder.setVisibility(View.GONE);
    }
}

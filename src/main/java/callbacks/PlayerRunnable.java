/*
 * A Runnable whose behaviour depends on type. For type 5 it casts activity to MyVideo, so any
 * other activity throws ClassCastException there. It then builds a banner AdView, puts it in the
 * placeholder and starts loading it.
 */
package callbacks;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import videocrop.nocropvideo.myvideo.MyVideo;

/**
 * Type 5 attaches MyVideo's banner to its ad placeholder and loads it. Type 4, VideoPlayer's
 * runnable, is posted by nothing and does nothing.
 */
public class PlayerRunnable implements Runnable {
    public final Activity activity;
    public final int type;

    public PlayerRunnable(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 5) {
            MyVideo myVideo = (MyVideo) activity;
            AdView adView = new AdView(myVideo);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            // Clearing first keeps only one banner in the placeholder if the runnable runs again.
            myVideo.adPlaceholder.removeAllViews();
            myVideo.adPlaceholder.addView(adView);
            myVideo.adView = adView;
            // Loading starts only after the view is attached, with a request that carries no extra
            // settings.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}

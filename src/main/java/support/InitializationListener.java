/*
 * The completion callback of the ads SDK's initialization, shared by two screens through type. The
 * status it receives is not read, and activity and type are only stored.
 */
package support;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads initialization callback of MyVideo (8) and VideoPlayer (7); the screens load their ads
 * themselves, so nothing waits on it.
 */
public class InitializationListener implements OnInitializationCompleteListener {
    public final Activity activity;
    public final int type;

    public InitializationListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}

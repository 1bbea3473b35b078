/*
 * Logs an error and its throwable under the fixed tag "Ads".
 */
package ads;

import android.util.Log;

/**
 * The ads code's log.
 */
public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

// Stand-in for Google Mobile Ads (not served): loads are served at once with a plain ad showing its ad unit id.
package com.google.android.gms.ads;

public class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}

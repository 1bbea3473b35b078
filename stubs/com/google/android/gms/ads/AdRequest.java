// Stand-in for Google Mobile Ads (an ad service, not served): loads serve a plain ad at once.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

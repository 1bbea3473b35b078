// Stand-in for Google Mobile Ads (an ad service, not served): loads serve a plain ad at once.
package com.google.android.gms.ads;

public class VideoOptions {
    public boolean startMuted = true;

    public static class Builder {
        private final VideoOptions options = new VideoOptions();

        public Builder setStartMuted(boolean startMuted) {
            options.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return options;
        }
    }
}

// Stand-in for Google Mobile Ads (not served): loads are served at once with a plain ad showing its ad unit id.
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

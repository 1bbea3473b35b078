// Stand-in for the dueeeke video player library (not served): plays through the framework.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

public class VideoView extends android.widget.VideoView {
    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(MediaController controller) {
        setMediaController(controller);
    }

    public void setUrl(String url) {
        setVideoPath(url);
    }

    /** Resumes playback. */
    @Override
    public void resume() {
        start();
    }

    /** Releases the player. */
    public void release() {
        stopPlayback();
    }
}

/*
 * Finishes MyVideo on click, which takes the activity off its task's back stack.
 */
package handlers;

import android.view.View;

import videocrop.nocropvideo.myvideo.MyVideo;

/**
 * Closes the video list.
 */
public class CloseClickListener implements View.OnClickListener {
    public final MyVideo activity;
    public final int type;

    public CloseClickListener(MyVideo activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

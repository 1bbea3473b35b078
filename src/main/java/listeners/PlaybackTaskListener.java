/*
 * A TaskListener with no methods tied to a VideoPlayer; its only role is to sit in
 * TaskScheduler.listeners. Equality is by identity, so TaskScheduler.remove drops only this exact
 * instance.
 */
package listeners;

import videocrop.nocropvideo.myplayer.VideoPlayer;
import videocrop.nocropvideo.taskscheduler.TaskListener;

/**
 * VideoPlayer's task listener, which it takes off the TaskScheduler when it is destroyed.
 */
public class PlaybackTaskListener implements TaskListener {
    public final VideoPlayer player;
    public final int type;

    public PlaybackTaskListener(VideoPlayer player, int type) {
        this.player = player;
        this.type = type;
    }
}

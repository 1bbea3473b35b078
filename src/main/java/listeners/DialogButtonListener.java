/*
 * The dialog is always dismissed first; then type 0 resumes the player's videoView when present,
 * and any other type finishes the player.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import videocrop.nocropvideo.myplayer.VideoPlayer;

/**
 * The buttons of the dialog shown on Back: 0 (tvCancel) dismisses it and resumes playback; 1
 * (tvSave) dismisses it and closes the player.
 */
public class DialogButtonListener implements View.OnClickListener {
    public final VideoPlayer player;
    public final Dialog dialog;
    public final int type;

    public DialogButtonListener(VideoPlayer player, Dialog dialog, int type) {
        this.player = player;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Dismissing before finish keeps a showing dialog from staying attached to an activity
        // that is being destroyed.
        dialog.dismiss();
        if (type == 0) {
            if (player.videoView != null) {
                player.videoView.resume();
            }
        } else {
            player.finish();
        }
    }
}

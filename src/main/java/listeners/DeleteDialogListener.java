/*
 * Handles both buttons of the delete confirmation according to type. Type 0 deletes the file at
 * player.videoPath, then its MediaStore row matched on the DATA column, then finishes the player.
 * Any other type resumes videoView if there is one.
 */
package listeners;

import android.content.DialogInterface;
import android.provider.MediaStore;

import java.io.File;

import videocrop.nocropvideo.myplayer.VideoPlayer;

/**
 * The delete confirmation's buttons: 0 (OK) deletes the video and its media row and closes the
 * player; 1 (Cancel) resumes playback.
 */
public class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final VideoPlayer player;
    public final int type;

    public DeleteDialogListener(VideoPlayer player, int type) {
        this.player = player;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type == 0) {
            new File(player.videoPath).delete();
            // The path is passed as a bound selection argument, so only rows whose DATA equals
            // that exact path are removed, and quotes in it need no escaping.
            player.getContentResolver().delete(MediaStore.Video.Media.getContentUri("external"),
                    MediaStore.Video.Media.DATA + "=?", new String[]{player.videoPath});
            player.finish();
        } else if (player.videoView != null) {
            player.videoView.resume();
        }
    }
}

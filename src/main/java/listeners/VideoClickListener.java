/*
 * Turns a tap in the MyVideo list into a VideoPlayer launch. It reads the tapped row from the
 * adapter's cursor, takes the file path from the DATA column and passes it as the "video_path"
 * extra.
 */
package listeners;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import videocrop.nocropvideo.myplayer.VideoPlayer;
import videocrop.nocropvideo.myvideo.MyVideo;

/**
 * Opens the tapped video of the list in VideoPlayer.
 */
public class VideoClickListener implements AdapterView.OnItemClickListener {
    public final MyVideo activity;
    public final int type;

    public VideoClickListener(MyVideo activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // CursorAdapter returns its cursor already moved to position, so the row read next is the
        // tapped one.
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        // getColumnIndexOrThrow throws if the cursor has no DATA column, instead of reading column
        // -1.
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        activity.startActivity(new Intent(activity, VideoPlayer.class).putExtra("video_path", path));
    }
}

/*
 * A CursorAdapter for MyVideo's list that starts without a cursor, so rows appear only once a
 * cursor is swapped in. newView inflates the platform's single-TextView row and bindView fills it,
 * so recycled rows are only rebound.
 */
package support;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import videocrop.nocropvideo.myvideo.MyVideo;

/**
 * One row for each video of the cursor, showing its display name.
 */
public class VideoAdapter extends CursorAdapter {
    public final MyVideo activity;

    public VideoAdapter(Context context, MyVideo activity) {
        // Flags 0 turns off automatic requery and content observing, so the caller must swap in a
        // new cursor when the data changes.
        super(context, null, 0);
        this.activity = activity;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The root of simple_list_item_1 is itself a TextView, which is why bindView can cast the
        // row view directly.
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
    }
}

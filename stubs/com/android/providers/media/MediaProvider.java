// Stand-in for Android's media provider (authority "media"), which Robolectric lacks: answers video
// queries from the video files found under external storage, and deletes rows with their files.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class MediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT,"
                + " bucket_display_name TEXT, date_added INTEGER)");
        return true;
    }

    /** Adds a row for each video file under the folder that has none yet. */
    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                scan(f);
            } else if (name.matches("(?i).+\\.(mp4|3gp|mkv|webm|mov|avi)")) {
                ContentValues values = new ContentValues();
                values.put("_data", f.getAbsolutePath());
                values.put("_display_name", name);
                values.put("bucket_display_name", dir.getName());
                values.put("date_added", f.lastModified() / 1000);
                db.insertWithOnConflict("video", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        scan(Environment.getExternalStorageDirectory());
        // The uri is ignored, so every URI reads the one video table. Android's media provider
        // serves separate tables for images, audio, video and files.
        Cursor cursor = db.query("video", projection, selection, args, null, null, order);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        try (Cursor cursor = db.query("video", new String[]{"_data"}, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        int count = db.delete("video", selection, args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // This stub reports no MIME type, while Android's media provider returns types for its
        // media URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting throws in this stub, while Android's media provider accepts new rows.
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}

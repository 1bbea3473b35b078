/*
 * Lists the videos in the MediaStore bucket "cropvideo", newest first, in a ListView. onCreate
 * sets the ad request configuration, the close button, the adapter and the item click handler,
 * then starts loader 1. onCreateLoader builds its query from bucketName, so that field must be set
 * before initLoader. onLoadFinished and onLoaderReset move the cursor in and out of VideoAdapter.
 * The ad slot is handled by a PlayerRunnable posted to the placeholder, and adView is paused,
 * resumed and destroyed with the activity whenever it is set.
 */
package videocrop.nocropvideo.myvideo;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import handlers.CloseClickListener;
import listeners.VideoClickListener;

import videocrop.nocropvideo.R;

import support.InitializationListener;
import support.VideoAdapter;

import callbacks.PlayerRunnable;

public class MyVideo extends AppCompatActivity implements
        LoaderManager.LoaderCallbacks<Cursor> {
    public static final int ZERO = 0;

    public ListView videoList;
    public String bucketName;
    public VideoAdapter adapter;
    public AdView adView;
    public FrameLayout adPlaceholder;


    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> cursorLoader, Cursor cursor) {
        // Hands the fresh query result to the adapter, which redraws the list.
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Drops the adapter's cursor because the loader is about to close it.
        adapter.swapCursor(null);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // A null projection returns every column.
        final String[] projection = null;
        // The bucket name is bound through "?" rather than concatenated into the SQL.
        final String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?";
        final String[] selectionArgs = new String[]{bucketName};
        final String orderBy = MediaStore.Video.Media.DATE_ADDED + " DESC";
        // Queries the shared external video collection, sorted by DATE_ADDED, newest first.
        return new CursorLoader(this, MediaStore.Video.Media.getContentUri("external"),
                projection, selection, selectionArgs, orderBy);



    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_video_list);
        try {
            // Failures here are swallowed so that the list still loads.
            MobileAds.initialize(this, new InitializationListener(this,8));

            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
            MobileAds.setRequestConfiguration(builder.build());

        } catch (Exception e) {
        }


        ImageButton closebutton = findViewById(R.id.gallery_closeBtn);
        closebutton.setOnClickListener(new CloseClickListener(MyVideo.this,15));

        // Must be set before initLoader, because onCreateLoader reads it.
        bucketName="cropvideo";
        videoList = findViewById(R.id.list_video);
        adapter = new VideoAdapter(this, this);
        videoList.setAdapter(adapter);
        videoList.setOnItemClickListener(new VideoClickListener(MyVideo.this, 4));
        // Reconnects to an existing loader with id 1 if there is one, and otherwise calls
        // onCreateLoader.
        LoaderManager.getInstance(this).initLoader(1, null, this);

        adPlaceholder =  findViewById(R.id.fl_adplaceholder);
        // post defers the runnable to the UI thread's queue, so it runs after onCreate returns.
        adPlaceholder.post(new PlayerRunnable(MyVideo.this,5));

    }

    @Override
    public void onDestroy() {
        // adView is only set outside onCreate, so each lifecycle hook checks it for null.
        if (adView != null) {
            adView.destroy();

        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}

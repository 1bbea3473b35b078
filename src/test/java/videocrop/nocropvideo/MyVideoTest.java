package videocrop.nocropvideo;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import videocrop.nocropvideo.myplayer.VideoPlayer;
import videocrop.nocropvideo.myvideo.MyVideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {
    private File old;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Times are in milliseconds, and the provider stores them in date_added as seconds (1000
        // and 2000). That ordering puts new.mp4 first.
        old = video("cropvideo", "old.mp4", 1_000_000);
        video("cropvideo", "new.mp4", 2_000_000);
        video("other", "elsewhere.mp4", 3_000_000);
    }

    static File video(String bucket, String name, long modified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        // createNewFile leaves an existing file in place, and setLastModified still resets its
        // time.
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    static ActivityController<MyVideo> start() throws Exception {
        ActivityController<MyVideo> controller = Robolectric.buildActivity(MyVideo.class).setup();
        // setup() returns before the loader's background query finishes, so this waits for the
        // cursor to arrive.
        await(() -> controller.get().adapter.getCursor() != null);
        return controller;
    }

    /** Lets the loader's background work and the main looper run until done. */
    public static void await(BooleanSupplier done) throws Exception {
        // Runs up to 300 rounds of 10 ms, about three seconds. On timeout it returns quietly and
        // leaves the caller's assertions to fail.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String row(MyVideo activity, int position) {
        return ((TextView) activity.adapter.getView(position, null, activity.videoList)).getText().toString();
    }

    @Test
    public void listsTheBucketNewestFirst() throws Exception {
        MyVideo activity = start().get();
        // elsewhere.mp4 is in the other bucket, so only two rows appear.
        assertEquals(2, activity.videoList.getCount());
        assertEquals("new.mp4", row(activity, 0));
        assertEquals("old.mp4", row(activity, 1));
    }

    @Test
    public void tappingARowOpensThePlayer() throws Exception {
        MyVideo activity = start().get();
        // Under newest-first order, position 1 is old.mp4, so its absolute path is expected in the
        // video_path extra.
        shadowOf(activity.videoList).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(old.getAbsolutePath(), intent.getStringExtra("video_path"));
    }

    @Test
    public void closeFinishes() throws Exception {
        MyVideo activity = start().get();
        activity.findViewById(R.id.gallery_closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerFollowsTheLifecycle() throws Exception {
        ActivityController<MyVideo> controller = start();
        MyVideo activity = controller.get();
        // The stub banner shows its ad unit id as text, which is how the configured id is checked.
        assertSame(activity.adView, activity.adPlaceholder.getChildAt(0));
        assertEquals("YOUR_BANNER_AD_UNIT_ID", activity.adView.getText().toString());
        controller.pause();
        assertTrue(activity.adView.paused);
        controller.resume();
        assertFalse(activity.adView.paused);
        controller.pause().stop().destroy();
        assertTrue(activity.adView.destroyed);
    }

    @Test
    public void rowsFollowTheLoader() throws Exception {
        MyVideo activity = start().get();
        // The stub deletes both the row and its file, then notifies the URI the cursor watches,
        // which makes the loader query again.
        activity.getContentResolver().delete(MediaStore.Video.Media.getContentUri("external"),
                MediaStore.Video.Media.DATA + "=?", new String[]{old.getAbsolutePath()});
        await(() -> activity.videoList.getCount() == 1);
        assertEquals("new.mp4", row(activity, 0));
        // Destroying loader 1 is expected to swap the adapter's cursor back to null.
        LoaderManager.getInstance(activity).destroyLoader(1);
        assertNull(activity.adapter.getCursor());
    }
}

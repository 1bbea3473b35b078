/*
 * Exercises the VideoPlayer activity on a 1500-byte clip.mp4 in the cropvideo bucket. Its
 * duration, width and height are faked through Robolectric's metadata shadow. Before each test,
 * setUp builds and resumes a fresh activity with the clip's path in the video_path extra. The
 * tests then check the playback state through ShadowVideoView, the detail texts, the share intent,
 * the delete and back dialogs, the ad callbacks and clean-up on destroy. text and state read the
 * shared player field, so a test that builds another activity must reassign that field first.
 */
package videocrop.nocropvideo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

import callbacks.InterstitialLoadCallback;
import callbacks.NativeAdListener;
import listeners.NativeAdLoadedListener;
import videocrop.nocropvideo.myplayer.VideoPlayer;
import videocrop.nocropvideo.taskscheduler.TaskScheduler;

import static android.media.MediaMetadataRetriever.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private File file;
    private ActivityController<VideoPlayer> controller;
    private VideoPlayer player;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        file = MyVideoTest.video("cropvideo", "clip.mp4", 1_000_000);
        Files.write(file.toPath(), new byte[1500]);
        String path = file.getAbsolutePath();
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s, expected as 01:02:05.
        addMetadata(path, METADATA_KEY_DURATION, "3725000");
        addMetadata(path, METADATA_KEY_VIDEO_WIDTH, "640");
        addMetadata(path, METADATA_KEY_VIDEO_HEIGHT, "360");
        controller = Robolectric.buildActivity(VideoPlayer.class, new Intent().putExtra("video_path", path)).setup();
        player = controller.get();
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private int state() {
        return shadowOf(player.videoView).getCurrentVideoState();
    }

    @Test
    public void playsAndShowsTheDetails() {
        assertEquals(file.getAbsolutePath(), shadowOf(player.videoView).getVideoPath());
        assertEquals(ShadowVideoView.START, state());
        assertEquals("Saved to: " + file.getAbsolutePath(), text(R.id.videofilepath));
        assertEquals(file.getAbsolutePath(), text(R.id.txt_location));
        assertEquals("1.5 kB | 640x360", text(R.id.txt_size));
        assertEquals("01:02:05 | .mp4", text(R.id.txt_format));
    }

    @Test
    public void showsZerosForMissingMetadata() throws Exception {
        // This file is empty and has no metadata registered, so the size, dimensions and duration
        // are all expected to fall back to zero.
        String path = MyVideoTest.video("cropvideo", "audio.mp4", 2_000_000).getAbsolutePath();
        player = Robolectric.buildActivity(VideoPlayer.class, new Intent().putExtra("video_path", path)).setup().get();
        assertEquals("0 B | 0x0", text(R.id.txt_size));
        assertEquals("00:00:00 | .mp4", text(R.id.txt_format));
    }

    @Test
    public void sharesTheFileThroughTheProvider() {
        player.shareButton.performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The expected URI uses the app's provider authority, an external root name and the path
        // relative to external storage, rather than a file path.
        assertEquals(Uri.parse("content://videocrop.nocropvideo.provider/external/cropvideo/clip.mp4"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("No Crop Video", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=videocrop.nocropvideo"));
    }

    private int rows() {
        // The stub rescans storage on every query, but it only adds rows for files that exist. A
        // row therefore disappears only when it is deleted through the provider.
        try (Cursor cursor = player.getContentResolver().query(MediaStore.Video.Media.getContentUri("external"),
                null, MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?", new String[]{"cropvideo"}, null)) {
            return cursor.getCount();
        }
    }

    private void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAsksThenDeletesOrResumes() {
        assertEquals(1, rows());
        player.deleteButton.performClick();
        // Tapping delete pauses playback while the confirmation is open, and the negative button
        // resumes it.
        assertEquals(ShadowVideoView.PAUSE, state());
        press(Dialog.BUTTON_NEGATIVE);
        assertEquals(ShadowVideoView.START, state());
        assertTrue(file.exists());
        player.deleteButton.performClick();
        // Confirming is expected to remove the file and its provider row and to finish the
        // activity.
        press(Dialog.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertEquals(0, rows());
        assertTrue(player.isFinishing());
    }

    @Test
    public void backAsksThenResumesOrCloses() {
        player.closeButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, state());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The back dialog uses its own tvCancel and tvSave views instead of standard buttons.
        // Cancel dismisses it and resumes playback.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ShadowVideoView.START, state());
        player.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSave).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(player.isFinishing());
    }

    @Test
    public void keepsAndShowsTheAds() {
        assertNotNull(player.interstitialAd);
        // The first native ad is kept so the test can check it gets destroyed when a second ad
        // replaces it.
        NativeAd first = player.nativeAd;
        // The stub loader delivers the native ad synchronously during setup, and its view shows
        // the unit id.
        assertEquals("YOUR_NATIVE_AD_UNIT_ID", ((TextView) player.adPlaceholder.getChildAt(0)).getText());
        assertEquals(View.VISIBLE, player.adPlaceholder.getVisibility());
        new NativeAdLoadedListener(player).onNativeAdLoaded(new NativeAd("second"));
        assertTrue(first.destroyed);
        // A native ad failure is expected to hide the placeholder. An interstitial failure is
        // expected to clear the interstitialAd field.
        new NativeAdListener(player, 2).onAdFailedToLoad(new LoadAdError());
        assertEquals(View.GONE, player.adPlaceholder.getVisibility());
        new InterstitialLoadCallback(player, 1).onAdFailedToLoad(new LoadAdError());
        assertNull(player.interstitialAd);
    }

    @Test
    public void followsTheLifecycle() {
        // TaskScheduler.listeners is static and outlives the activity. Registering the listener
        // here lets the test see destroy remove it.
        TaskScheduler.listeners.add(player.taskListener);
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, state());
        controller.resume();
        assertEquals(ShadowVideoView.START, state());
        controller.pause().stop().destroy();
        assertTrue(player.nativeAd.destroyed);
        assertFalse(TaskScheduler.listeners.contains(player.taskListener));
        assertEquals(ShadowVideoView.STOP, state());
    }
}

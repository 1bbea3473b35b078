/*
 * Plays one saved video whose path comes in the "video_path" intent extra, shows its location,
 * size, resolution, duration and extension, and offers close, delete and share actions. onCreate
 * wires the three buttons to onClick, starts playback, reads the metadata once, then initializes
 * the ads SDK and requests an interstitial and a native ad, passing this activity to the callback
 * objects that handle the results. Back and close both pause playback and open a confirmation
 * dialog rather than finishing at once, and delete asks for its own confirmation. The lifecycle
 * methods pause, resume and release the player and destroy the native ad.
 */
package videocrop.nocropvideo.myplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import callbacks.InterstitialLoadCallback;
import callbacks.NativeAdListener;
import callbacks.PlayerRunnable;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import listeners.DialogButtonListener;
import listeners.DeleteDialogListener;
import listeners.NativeAdLoadedListener;
import listeners.PlaybackTaskListener;

import java.io.File;

import videocrop.nocropvideo.R;
import videocrop.nocropvideo.taskscheduler.TaskListener;
import videocrop.nocropvideo.taskscheduler.TaskScheduler;

import support.InitializationListener;

public class VideoPlayer extends Activity implements View.OnClickListener {
    /**
     * Passed to DeleteDialogListener as the code for the OK button; Cancel passes 1.
     */
    public static final int ZERO = 0;
    public String videoPath;
    public FrameLayout adPlaceholder;
    public ProgressDialog progressDialog = null;
    public VideoView videoView;
    public Handler handler = new Handler();
    public Runnable runnable = new PlayerRunnable(VideoPlayer.this, 4);
    /**
     * Unregistered from TaskScheduler in onDestroy.
     */
    public TaskListener taskListener = new PlaybackTaskListener(VideoPlayer.this, 1);
    public ImageButton closeButton, shareButton, deleteButton;
    public TextView sizeText, formatText;
    
    
    public TextView filePathText;

    /**
     * Destroyed in onDestroy when non-null.
     */
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        if (videoView != null)
            videoView.pause();
        Dialog dialog = new Dialog(VideoPlayer.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_rate_us_emoji);
        // Back and outside touches cannot dismiss the dialog, so the user must pick one of its two
        // buttons.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Starts from the window's current attributes so that only width, height and gravity
        // change.
        layoutParams.copyFrom(window.getAttributes());
        // Uses the system display metrics. For example, a 1080 px wide screen with density 2.75
        // gets a 880 px dialog (320 × 2.75). Screens narrower than 720 px use the full width.
        if (Resources.getSystem().getDisplayMetrics().widthPixels >= 720) {
            layoutParams.width = (int) (320 * Resources.getSystem().getDisplayMetrics().density);
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(layoutParams);
        Button btCancel = (Button) dialog.findViewById(R.id.tvCancel);
        Button btSave = (Button) dialog.findViewById(R.id.tvSave);
        btCancel.setOnClickListener(new DialogButtonListener(VideoPlayer.this, dialog, 0));
        btSave.setOnClickListener(new DialogButtonListener(VideoPlayer.this, dialog, 1));
        dialog.show();
    }



    @Override
    public void onClick(View v) {

        // Close reuses the Back flow, so both show the same dialog.
        if (v == closeButton)
            onBackPressed();
        else if (v == deleteButton) {
            // Pauses first so the video does not keep playing behind the confirmation.
            if (videoView != null)
                videoView.pause();
            AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayer.this, R.style.AppDialogTheme);
            builder.setMessage("Are you sure you want to delete this video permanently ?");
            builder.setPositiveButton("OK", new DeleteDialogListener(VideoPlayer.this, ZERO));
            builder.setNegativeButton("Cancel", new DeleteDialogListener(VideoPlayer.this, 1));
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else if (v == shareButton) {
            // The authority string must match a FileProvider declared for the app. getUriForFile
            // throws IllegalArgumentException when the file lies outside the provider's configured
            // paths.
            final Uri uri = FileProvider.getUriForFile(this, "videocrop.nocropvideo.provider", new File(videoPath));
            try {
                String url = "App Create Your Video By -" + " https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+" "+url);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // Lets the receiving app open the content URI without holding storage permission
                // itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playvideo);
        Log.e("My Created Player","=My Created Player=");
                videoView = (VideoView) findViewById(R.id.player);
       
            TextView titleTextView = (TextView) findViewById(R.id.gallery_title);
            titleTextView.setText("Share");
            closeButton = (ImageButton) findViewById(R.id.gallery_closeBtn);
            closeButton.setOnClickListener(this);
            deleteButton = (ImageButton) findViewById(R.id.gallery_deletebtn);
            deleteButton.setOnClickListener(this);
            filePathText = (TextView) findViewById(R.id.videofilepath);
            shareButton = (ImageButton) findViewById(R.id.gallery_sharebtn);
            shareButton.setOnClickListener(this);
            // This path feeds the player, the location labels, the metadata reader and the share
            // URI.
            videoPath = getIntent().getStringExtra("video_path");
        Log.e("file==", "==" + videoPath);
            filePathText.setText("Saved to: " + videoPath);
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(getString(R.string.app_folder_name), false);
            videoView.setVideoController(controller);
            // The URL must be set before start().
            videoView.setUrl(videoPath);
            videoView.start();

            // Video details
            ((TextView) findViewById(R.id.txt_location)).setText(videoPath);
            sizeText = (TextView) findViewById(R.id.txt_size);
            File file1 = new File(videoPath);
            formatText = (TextView) findViewById(R.id.txt_format);
            File file5 = new File(videoPath);
            // A missing duration, width or height key comes back as null and shows as 0, as in an
            // audio-only file. The retriever is released as soon as the three values are read.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            String durat = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is reported in milliseconds.
            long timeInMilliseconds = durat == null ? 0 : Long.parseLong(durat);
            int millisecond = (int) timeInMilliseconds;
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int mWidth = width == null ? 0 : Integer.valueOf(width);
            int mHeight = height == null ? 0 : Integer.valueOf(height);
            try {
                // release() declares IOException since API 29.
                mmr.release();
            } catch (java.io.IOException e) {
            }
            String finalTimerString = "";
            // The duration is split into h:m:s. For example, 3,725,000 ms gives 1 h, 2 min and 5
            // s, which prints as "01:02:05". Hours are not capped, so 100 hours prints as "100".
            int hours = (int) (millisecond / (1000 * 60 * 60));
            int minutes = (int) (millisecond % (1000 * 60 * 60) / (1000 * 60));
            int seconds = (int) (((millisecond % (1000 * 60 * 60)) % (1000 * 60) / 1000));
            if (hours < 10) {
                finalTimerString += "0";
            }
            finalTimerString += hours + ":";
            if (minutes < 10) {
                finalTimerString += "0";
            }
            finalTimerString += minutes % 60 + ":";
            if (seconds < 10) {
                finalTimerString += "0" + seconds;
            } else {
                finalTimerString += seconds;
            }
            // File.length() is 0 for a missing file. A 5,300,000-byte 1920x1080 clip shows as "5.3
            // MB | 1920x1080".
            sizeText.setText(size(file1.length()) + " | " + mWidth + "x" + mHeight);
            // Shows, for example, "00:01:05 | .mp4".
            formatText.setText(finalTimerString + " | " + getExtension(file5) );



            // AdMob
            try {
                // Any exception in this block skips the ads while the player keeps working.
                MobileAds.initialize(VideoPlayer.this, new InitializationListener(this,7));

                // Marks requests as child-directed and caps ad content at rating G. It is set
                // before both load calls below, so both requests use it.
                RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder()
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
                MobileAds.setRequestConfiguration(builder.build());
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

                // The load result is delivered to InterstitialLoadCallback, which receives this
                // activity.
                InterstitialAd.load(VideoPlayer.this, adUnitId, adRequest,
                        new InterstitialLoadCallback(this,1 ));
            } catch (Exception e) {
            }

            adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
            // The ad slot starts hidden.
            adPlaceholder.setVisibility(View.GONE);

            AdLoader.Builder builder1;
            try {
                builder1 = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");


                // NativeAdLoadedListener is given this activity, so it can reach the public
                // nativeAd and adPlaceholder fields.
                builder1.forNativeAd(new NativeAdLoadedListener(VideoPlayer.this));

                // Video in native ads starts with sound on.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

                builder1.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder1.withAdListener(new NativeAdListener(this, 2))
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
            }
        
    }

    // Returns the file's extension including the dot, or "" when it has none.
    private static String getExtension(File f) {
        String FullName = "";
        try {
            if (!f.exists())
                return FullName;
            String name = f
                    .getName();
            // lastIndexOf returns -1 when there is no dot, and substring(-1) then throws. The
            // catch turns that into "". Only the last dot counts, so "clip.final.mp4" gives
            // ".mp4".
            return name

                    .substring(name
                            .lastIndexOf("."));
        } catch (Exception e) {

        }
        return FullName;
    }

    // Human readable size with decimal (1000-based) units.
    private static String size(long size) {
        String[] units = new String[]{"kB", "MB", "GB", "TB", "PB"};
        boolean negative = size < 0;
        // Math.abs(Long.MIN_VALUE) overflows to a negative number, so that value is mapped to
        // Long.MAX_VALUE.
        long result = Long.MIN_VALUE == size ? Long.MAX_VALUE : Math.abs(size);
        if (result < 1000L) {
            // Below 1000 the raw count is printed with its sign, for example "512 B".
            return size + " B";
        }
        for (int i = 0; i < units.length; i++) {
            // The 999950 threshold moves any value that would round to "1000.0" up to the next
            // unit. For example, 999,949 prints as "999.9 kB", but 999,950 is divided to 999 and
            // prints as "1.0 MB". Likewise 5,300,000 becomes 5300, which prints as "5.3 MB".
            if (result < 999950L) {
                return String.format("%s%.1f %s", negative ? "-" : "", result / 1000.0, units[i]);
            }
            // No division after PB, so the EB line can divide the PB-scaled value by 1E06.
            // Long.MAX_VALUE reaches it and prints as "9.2 EB".
            if (i < units.length - 1) {
                result /= 1000L;
            }
        }
        return String.format("%s%.1f EB", negative ? "-" : "", result / 1E06);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume() restarts the playback that onPause and the dialogs paused.
        if (videoView != null)
            videoView.resume();
    }

    @Override
    public void onDestroy() {
        // The native ad is destroyed and the listener removed before the player is released and
        // super runs.
        if (nativeAd != null)
            nativeAd.destroy();
        TaskScheduler.remove(taskListener);

        if (videoView != null)
            videoView.release();
        super.onDestroy();
    }

}

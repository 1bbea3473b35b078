package example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import videocrop.nocropvideo.MyVideoTest;

/**
 * Starts the app as the host would: run with mvn -q test -Dtest=StartApp -Dvideos=FOLDER.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File bucket = new File(Environment.getExternalStorageDirectory(), "cropvideo");
        bucket.mkdirs();
        // If the path is not a directory, listFiles returns null and this loop throws
        // NullPointerException.
        for (File video : new File(System.getProperty("videos", ".")).listFiles()) {
            if (video.isFile()) Files.copy(video.toPath(), new File(bucket, video.getName()).toPath());
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is read from the manifest's launch intent, so this runs whatever
        // activity the package declares as its launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ListView list = Robolectric.buildActivity(launcher, launch).setup().get().findViewById(videocrop.nocropvideo.R.id.list_video);
        // await stops after about three seconds without failing, so an empty folder simply prints
        // nothing.
        MyVideoTest.await(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The cast requires each row view returned by the adapter to be a TextView itself.
            System.out.println(((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
    }
}

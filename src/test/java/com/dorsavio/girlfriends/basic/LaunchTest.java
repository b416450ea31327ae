/*
 * Runs the app's launch screen under Robolectric and checks which screen it opens next and what
 * video list it builds. Every test builds a splash activity and then calls nextStarted, which
 * waits until that activity starts another screen. The second and third tests serve a JSON file
 * from a DatabaseServer bound to the port in the app's database_url string, so the splash gets
 * that file's data. The first test runs with nothing listening on that port. The assertions then
 * read the static VideoStore.videoUrls list the splash fills.
 */
package com.dorsavio.girlfriends.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorsavio.girlfriends.prankchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.DatabaseServer;

import unnamed.VideoStore;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Lets real background work finish and the phone's clock run until the screen starts another one. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // Polls for up to 300 rounds. Each round sleeps 10 ms of real time so background threads
        // can progress, then moves the main looper's clock 100 ms so delayed posts run. That caps
        // the wait near 3 s real and 30 s looper time, and null comes back if nothing started.
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void launcherSplashGoesToStartScreenWhenTheDatabaseIsDownAndNoAdLoads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Takes the launcher class from the package's launch intent instead of naming it, so the
        // test follows whichever activity the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Nothing listens on the database port here, so the splash has to move on after its
        // attempts fail.
        Intent next = nextStarted(splash);

        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Nothing was fetched, so the static list holds no URL.
        assertTrue(VideoStore.videoUrls.isEmpty());
    }

    @Test
    public void splashBuildsTheVideoListFromTheDatabaseThenOpensTheStartScreen() throws Exception {
        File data = File.createTempFile("database", ".json");
        // One record with a base URL and the video count written as the string "10".
        Files.write(data.toPath(), "{\"data\": {\"v_url\": \"http://v/\", \"videosize\": \"10\"}}".getBytes());
        // The server has to listen on the port written in the app's own database_url, since the
        // splash connects there.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.database_url)).getPort();
        Intent next;
        // try-with-resources closes the server once the next screen has started, before the
        // assertions run.
        try (DatabaseServer server = DatabaseServer.start(port, data)) {
            next = nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        }

        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, VideoStore.videoUrls.size());
        // A count of 10 gives ten URLs of the form base + two-digit number + "/" + same number +
        // ".mp4", counting from 01. Index 0 is 01/01.mp4, index 8 is 09/09.mp4 and index 9 is
        // 10/10.mp4.
        assertEquals(Arrays.asList("http://v/01/01.mp4", "http://v/09/09.mp4", "http://v/10/10.mp4"),
                Arrays.asList(VideoStore.videoUrls.get(0), VideoStore.videoUrls.get(8), VideoStore.videoUrls.get(9)));
    }

    @Test
    public void splashTakesTheVideoCountAsANumberTooAndGoesOnWithoutOne() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.database_url)).getPort();
        // Two payloads: the count as the JSON number 2, and no count field at all.
        for (String count : new String[] {", \"videosize\": 2", ""}) {
            File data = File.createTempFile("database", ".json");
            Files.write(data.toPath(), ("{\"data\": {\"v_url\": \"http://v/\"" + count + "}}").getBytes());
            // Empties the static list each round so the size check counts only this round's URLs.
            VideoStore.videoUrls = new ArrayList<>();
            Intent next;
            try (DatabaseServer server = DatabaseServer.start(port, data)) {
                next = nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
            }

            assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
            // The number 2 gives two URLs. A missing count gives none, yet the start screen still
            // opens.
            assertEquals(count.isEmpty() ? 0 : 2, VideoStore.videoUrls.size());
        }
    }
}

/*
 * Launches the app as a device would and reports the screen where it settles. dream.api.url is set
 * to the local server's base URL before any activity is created. The launcher activity is found
 * through the package manager, and each activity that the current one starts becomes the current
 * one, until one starts nothing. Native graphics mode makes draw() produce real pixels for the
 * screenshot.
 */
package com.belvedex.photoframes.village;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import appserver.AppListServer;

/**
 * The app's start in its host here (not a test; run it with `mvn -B -q test -Dtest=StartApp`):
 * starts the app-list stand-in server, launches the manifest's launcher activity, follows the
 * activities it starts and writes a screenshot of the screen that shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Set first, so any code reading this property sees the local server from the first
        // activity on.
        System.setProperty("dream.api.url", AppListServer.start());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent gives the activity marked as launcher in the manifest,
        // whatever its class name.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        Intent next;
        while ((next = idleAndNext(activity)) != null) {
            System.out.println("Started: " + next.getComponent().getClassName());
            // Each started activity is built from the intent it was started with, so its extras
            // reach it.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view has its size from setup(), and the bitmap matches that size.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName() + " (screenshot: target/start.png)");
    }

    private static Intent idleAndNext(Activity activity) throws InterruptedException {
        // Twenty rounds of one simulated second of looper time each. The real 50 ms pause in each
        // round lets work on other threads, such as server requests, finish and post back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}

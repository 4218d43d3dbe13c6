/*
 * Drives an app start the way a launch would: the launcher intent comes from the manifest, and
 * each following activity is built from the intent the one before it started, up to five screens.
 * After each activity is set up, the main looper gets about two seconds for network replies to
 * land, then the window is saved as a PNG and its path printed. The loop ends early once an
 * activity starts nothing else.
 */
package com.fenmeza.mango.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start under Robolectric: the manifest's launcher activity, then each activity it starts, one screenshot each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {
    /**
     * Starts the stub server and sets the URL the app reads before any activity runs.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Stops after screen 5 or as soon as an activity starts no other, whichever comes first.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // The class comes from the intent's component, so any activity type the app starts can
            // be built.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Twenty rounds of a 100 ms real sleep and a main-looper idle give replies from other
            // threads about 2 s to arrive and be handled.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("screen " + screen + ": " + activity.getClass().getName() + " -> " + Screenshots.save(activity, "screen" + screen + "-" + activity.getClass().getSimpleName()));
            // The first activity this one started, or null, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}

/*
 * Robolectric tests of SplashScreen's two ways on to FirstActivity. Online, the InterstitialAd is
 * created, and the ad's close ends the splash; offline, a two-second wait on the main looper does.
 * The static fields interstitialAd and adClosed on SplashScreen carry state between the activity
 * and these tests.
 */
package com.midevex.fingerbloodpressureprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.midevex.fingerbloodpressureprank.activites.FirstActivity;
import com.midevex.fingerbloodpressureprank.activites.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** The app's start: the manifest's launcher activity, online, through the ad to FirstActivity. */
    @Test
    public void launcherShowsAdThenOpensFirstActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the launcher from the package manager checks that the manifest's launcher
        // activity is SplashScreen; the cast on the next line fails otherwise.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        SplashScreen splash = (SplashScreen) Robolectric.buildActivity(launcher, launch).create().get();
        assertNotNull(SplashScreen.interstitialAd);
        // A back press during the splash leaves it open.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // the timer's first tick is posted from its own thread, at once
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Polls up to 200 times with 10 ms sleeps, about two seconds in all; each idle runs
        // whatever the timer thread has posted to the main looper so far.
        for (int i = 0; !SplashScreen.adClosed && i < 200; i++) {
            Thread.sleep(10);
            looper.idle();
        }
        // The assertions below check that the close path opened FirstActivity and finished the
        // splash.
        assertTrue(SplashScreen.adClosed);
        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("Started " + launcher.getSimpleName() + ", then " + FirstActivity.class.getSimpleName());
    }

    @Test
    public void offlineOpensFirstActivityAfterTwoSecondsAndDpToPxUsesDensity() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what ConnectionDetector treats as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The static field may still hold an ad from the first test in the same JVM, so it is
        // cleared to make the assertNull below meaningful.
        SplashScreen.interstitialAd = null;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(SplashScreen.interstitialAd);
        // Nothing starts during setup; the move waits for time to pass.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moves the main looper's clock ahead by two seconds, running the delayed start without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        splash.getResources().getDisplayMetrics().density = 2;
        // dpToPx scales by density: 10 dp times 2 gives 20 px.
        assertEquals(20, SplashScreen.dpToPx(10));
    }
}

/*
 * Tests under Robolectric when SplashActivity opens ActivityMainMenu and how MyApplication shows
 * and reloads its full-screen ad. The network is switched off through the shadow
 * ConnectivityManager, and each test idles or advances the main looper, then reads the next
 * started intent. The expected timings are: at once when offline or when consent fails, after
 * consent on a first launch, after 3 s on a later launch with an ad, and at 15 s when no ad is
 * available. The last test checks that the ad loader logs an IllegalStateException and lets others
 * through.
 */
package loancalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import java.time.Duration;

import l3.InterstitialAdLoader;

import loancalculator.data.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** An application whose full-screen ad never loads. */
    public static class NoAdApplication extends MyApplication {
        /**
         * Always false, so a later launch never gets an ad and has to wait out its checks.
         */
        @Override
        public boolean isAdAvailable() {
            return false;
        }
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the manager report no connection; passing the current
        // network back keeps it online.
        shadowOf(manager).setActiveNetworkInfo(online ? manager.getActiveNetworkInfo() : null);
    }

    private static Intent startedBy(Activity activity) {
        // Robolectric takes the intent off the shadow's queue, so each call returns the next one,
        // or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensCalculator(Intent intent) {
        assertEquals(ActivityMainMenu.class.getName(), intent.getComponent().getClassName());
    }

    /** The first launch opens the calculator after consent; a later one after 3 s, past the ad. */
    private static SplashActivity launch() {
        // setup runs the full lifecycle, and idle runs only work that is due now without moving
        // the clock, so delayed steps are still pending.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    @Test
    public void offlineOpensCalculatorAtOnce() {
        setOnline(false);
        // Only create runs, which shows that offline the calculator is started from onCreate
        // itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertOpensCalculator(startedBy(splash));
    }

    @Test
    public void firstLaunchOpensCalculatorAfterConsentThenLaterLaunchShowsAd() {
        assertOpensCalculator(startedBy(launch()));
        // The second launch in the same test counts as a later launch and takes the ad path.
        SplashActivity later = launch();
        // idle did not move the clock, so the 3 s wait has not passed yet.
        assertNull(startedBy(later));
        MyApplication application = (MyApplication) later.getApplication();
        assertTrue(application.isAdAvailable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpensCalculator(startedBy(later));
    }

    @Test
    @Config(application = NoAdApplication.class)
    public void withoutAdOpensCalculatorAfterLastCheck() {
        assertOpensCalculator(startedBy(launch()));
        SplashActivity later = launch();
        // 14900 ms is just short of the 15 s mark, so nothing may have started yet; the next 100
        // ms reaches it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(14900));
        assertNull(startedBy(later));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpensCalculator(startedBy(later));
    }

    @Test
    public void consentFailureOpensCalculator() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        // Going offline between create and the first idle makes the pending consent step fail, and
        // that failure must still open the calculator.
        setOnline(false);
        shadowOf(getMainLooper()).idle();
        assertOpensCalculator(startedBy(controller.get()));
    }

    @Test
    public void showAdRunsCallbackAndLoadsNext() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // Idling first lets the app's initial ad load finish, so an ad is there to show.
        shadowOf(getMainLooper()).idle();
        boolean[] closed = {false};
        application.showAd(Robolectric.setupActivity(Activity.class), () -> closed[0] = true);
        // Showing uses up the ad at once; after idling, the callback has run and the next ad has
        // loaded.
        assertFalse(application.isAdAvailable());
        shadowOf(getMainLooper()).idle();
        assertTrue(closed[0]);
        assertTrue(application.isAdAvailable());
    }

    @Test
    public void adLoadReportsIllegalStateAndPassesOthersOn() {
        Context context = RuntimeEnvironment.getApplication();
        // The loader is expected to catch the IllegalStateException from the load and log it under
        // tag bd0 with the message InterstitialAd.load, while the NullPointerException from a null
        // request propagates.
        new InterstitialAdLoader(context, "", new AdRequest.Builder().build(), ad -> { }).run();
        assertEquals("InterstitialAd.load", ShadowLog.getLogsForTag("bd0").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("bd0").get(0).throwable instanceof IllegalStateException);
        assertThrows(NullPointerException.class, () -> new InterstitialAdLoader(context, "unit", null, ad -> { }).run());
    }
}

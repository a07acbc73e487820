/*
 * Starts an interstitial load in onCreate through InterstitialAdLoader, which runs at once on the
 * calling thread, and keeps whatever its callback delivers in fullScreenAd. isAdAvailable reports
 * whether that field is set, and showAd consumes it.
 */
package loancalculator.data;

import android.app.Activity;
import android.app.Application;

import app.main.StringIds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.n50;

import l3.InterstitialAdLoader;

/**
 * Keeps one full-screen ad loaded: the next one loads once the shown one closes.
 */
public class MyApplication extends Application {

    private n50 fullScreenAd;

    @Override
    public void onCreate() {
        super.onCreate();
        loadAd();
    }

    private void loadAd() {
        new InterstitialAdLoader(this, getString(StringIds.adUnitIdString), new AdRequest.Builder().build(), ad -> fullScreenAd = ad).run();
    }

    public boolean isAdAvailable() {
        return fullScreenAd != null;
    }

    /**
     * Shows the loaded ad and runs the callback once it closes.
     */
    public void showAd(Activity activity, Runnable callback) {
        n50 ad = fullScreenAd;
        // Clearing the field before showing makes isAdAvailable false until the reload started on
        // close delivers a new ad.
        fullScreenAd = null;
        ad.show(activity, () -> {
            callback.run();
            // The caller's callback runs before the next load begins.
            loadAd();
        });
    }
}

/*
 * Splash screen that, when a network is available, gathers ad consent through
 * UserMessagingPlatform before opening the main menu, and opens the menu at once without one.
 * requestConsent starts an asynchronous consent update, which leads to the consent form and then
 * to onConsentFormDismissed. It also starts ads immediately when stored consent already allows it.
 * A stored first_connection flag makes the first run skip the opening ad. Later runs initialise
 * MobileAds and poll the application for a loaded ad, show it, and then open the menu.
 */
package loancalculator;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.main.LayoutIds;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import loancalculator.data.MyApplication;

import util.NetworkUtils;

public class SplashActivity
    extends androidx.appcompat.app.AppCompatActivity {

/**
 * Makes sure initializeAds runs its body only once, because it can be reached both from the
 * consentInfo.canRequestAds() check and from the consent result.
 */
private final AtomicBoolean adsInitialized = new AtomicBoolean(false);

  private ConsentInformation consentInfo;

  /**
   * Created on the activity's thread, so polls posted here run on the main thread; onDestroy
   * clears them.
   */
  private final Handler handler = new Handler();


  private void requestConsent() {
    ConsentRequestParameters params =
            new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

    this.consentInfo = UserMessagingPlatform.getConsentInformation(this);
    consentInfo.requestConsentInfoUpdate(
            this,
            params,
            () -> loadConsentForm(),
            formError -> onConsentInfoUpdateFailed(formError));
    // Consent stored from an earlier session may already permit ads, so initialisation can start
    // before the update callback arrives.
    if (consentInfo.canRequestAds()) initializeAds();

  }

    private void startDelayedAd() {
        final Application application = this.getApplication();
        if (!(application instanceof MyApplication)) {
            Log.e("SplashActivity", "Failed to cast application to MyApplication.");
            openMainMenu();
            return;
        }
        // The cast in retryAdOrProceed depends on the instanceof check above.
        scheduleAdCheck(application, 3000);
    }

  private boolean getPrefBoolean(String key, boolean def) {
    return getSharedPreferences("my_preferences", MODE_PRIVATE).getBoolean(key, def);
  }

  private void initializeAds() {
    if (adsInitialized.getAndSet(true)) {
      return;
    }
      MobileAds.initialize(this);
    // The flag defaults to true and is then written false, so only the first run takes this branch
    // and skips the ad.
    if (getPrefBoolean("first_connection", true)) {
      SharedPreferences prefs = getSharedPreferences("my_preferences", MODE_PRIVATE);
      prefs.edit().putBoolean("first_connection", false).apply();
      openMainMenu();
    } else {
        startDelayedAd();
    }

  }
  private void onConsentFormDismissed(FormError formError) {
    if (formError != null) {
      Log.w(
              "ContentValues",
              String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    // On the first launch the menu opens here without initializeAds, unless the earlier
    // canRequestAds() check has already started ads.
    if (getPrefBoolean("first_connection", true)) {
      SharedPreferences prefs = getSharedPreferences("my_preferences", MODE_PRIVATE);
      prefs.edit().putBoolean("first_connection", false).apply();
      openMainMenu();
    } else {
      initializeAds();
    }
  }
    private void retryAdOrProceed(Application application, int delay) {
        MyApplication myApplication = (MyApplication) application;
        if (!myApplication.isAdAvailable()) {
            // Checks run 3000 ms after the start, then 5000 ms and 7000 ms after each previous
            // check. When the delay reaches 7000 the limit is passed and the menu opens without an
            // ad, about 15 seconds in.
            if (delay < 6000) {
                scheduleAdCheck(application, delay + 2000);
            } else {
                openMainMenu();
            }
            return;
        }
        // The menu opens from the ad's callback, once the ad has finished.
        myApplication.showAd(this, () -> openMainMenu());
    }

  private void onConsentInfoUpdateFailed(FormError formError) {
    Log.w(
            "ContentValues",
            String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    // Once ads have started, they open the menu themselves.
    if (!adsInitialized.get()) openMainMenu();
  }

  private void loadConsentForm() {
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> {
      onConsentFormDismissed(formError);
    });
  }

  private void scheduleAdCheck(Application application, int delay) {
        handler.postDelayed(() -> retryAdOrProceed(application, delay), delay);
    }

  @Override
  protected void onDestroy() {
    // Dropping pending polls stops retryAdOrProceed from opening the menu after this activity is
    // gone.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  private void openMainMenu() {
    Intent intent = new Intent(SplashActivity.this, ActivityMainMenu.class);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activitySplash);

    if (NetworkUtils.isNetworkAvailable(this)) {
      requestConsent();
    } else {
      openMainMenu();
    }
  }
}

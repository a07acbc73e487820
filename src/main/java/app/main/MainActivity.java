/*
 * Gives an activity consent collection, an adaptive banner ad, an options menu, rating prompts and
 * a promo dialog whose links come from a web service. onCreate requests consent info and stores
 * consentInformation, which isConsentRequired, the options menu and loadBannerAd read later, so
 * those need onCreate to have run first. LinkFetchTask saves title1..3, link1..3 and a last_launch
 * time through Utils; checkForLinks decides when to fetch again, and showPromoDialog reads the
 * same keys back into three buttons. countLaunchesAndRate starts the in-app review flow, which
 * falls back to a dialog when the request fails; both paths end at rateApp, which opens the store
 * page.
 */
package app.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import util.ApiClient;
import util.Utils;
import util.ViewAnimator;
import util.NetworkUtils;

public class MainActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Set to true in onStart and to false in onStop and onDestroy, so it reflects whether the
     * activity is currently started.
     */
    protected boolean isVisible;
    /**
     * Obtained in onCreate and again in showRateBar; handleReviewInfo and the share menu branch
     * log events through it.
     */
    protected FirebaseAnalytics analytics;

    /**
     * Assigned in onCreate; isConsentRequired and loadBannerAd dereference it, so they must run
     * after onCreate.
     */
    private ConsentInformation consentInformation;
    private ActionBar actionBar;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always take the toast branch.
     */
    private long lastBackPressTime = 0;

    private static final String TAG = "ContentValues";


    // Methods

    private AdSize createAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner API takes its width in dp, so pixels are divided by density: 1080 px
        // at density 2.625 gives 411.43, truncated by the cast to 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private Bundle createAdRequestExtras() {
        Bundle extras = new Bundle();
        // loadBannerAd adds this bundle only when consent status is not OBTAINED; the key and
        // value go to the AdMob adapter as given.
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Callback of loadAndShowConsentFormIfRequired; the null check skips logging when no error is
     * passed.
     */
    private static void logConsentError(FormError formError) {
        if (formError != null) {
            Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
    }

    /**
     * Same logging as logConsentError, used as the callback of the privacy options form opened
     * from the menu.
     */
    private static void logConsentMessage(FormError formError) {
        if (formError != null) {
            Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
    }

    /**
     * Sends the link through openLink, then closes the promo dialog so a click does not leave it
     * open behind the opened page.
     */
    private void onLinkButtonClick(String link, Dialog dialog, View view) {
        openLink(link);
        dialog.dismiss();
    }

    /**
     * Negation of Utils.isEmpty, used to decide whether any promo title is shown.
     */
    private static boolean hasText(String text) {
        return !Utils.isEmpty(text);
    }

    private static void ignoreResult(Task<Void> task) {
        // No action required
    }

    /**
     * Completion handler for requestReviewFlow: on success it logs show_rate_bar_ok and launches
     * the in-app review with the returned ReviewInfo; on failure it logs show_rate_bar_ko and
     * opens showRateDialog, so the user still has a way to rate.
     */
    private void handleReviewInfo(ReviewManager reviewManager, Task<ReviewInfo> reviewInfoTask) {
        if (reviewInfoTask.isSuccessful()) {
            analytics.logEvent("show_rate_bar_ok", null);
            ReviewInfo info = reviewInfoTask.getResult();
            reviewManager.launchReviewFlow(this, info)
                         .addOnCompleteListener(result -> ignoreResult(result));
        } else {
            analytics.logEvent("show_rate_bar_ko", null);
            showRateDialog();
        }
    }

    /**
     * Failure callback of requestConsentInfoUpdate in onCreate; logs the error code and message.
     */
    private void logConsentFailure(FormError formError) {
        Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    private void loadConsentForm() {
        // Runs only after requestConsentInfoUpdate succeeds; the library decides whether a form
        // must be shown, and the callback logs any error.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> logConsentError(formError));
    }

    private void setupLinkButton(Dialog dialog, String buttonId, String title, String link) {
        // The button is found by resource name, so buttonId must match an id in the promo dialog
        // layout, such as trad1; a name with no matching id resolves to 0.
        Button button = dialog.findViewById(getResources().getIdentifier(buttonId, "id", getPackageName()));
        button.setText(title);
        // A button with an empty title is taken out of the layout with GONE rather than left
        // blank.
        button.setVisibility(Utils.isEmpty(title) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(view -> onLinkButtonClick(link, dialog, view));
    }

    private void showPromoDialog() {
        // With no network the activity finishes instead of showing the dialog, so the double back
        // press exits directly while offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            finish();
            return;
        }
        // Create the promo dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.promoDialog);
        dialog.setCancelable(true);
        Utils.setDialogSize(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LinearLayout promoDialogRoot = dialog.findViewById(ViewIds.promoDialogRoot);
        final String[] titleArray = new String[3];
        final String[] linkArray = new String[3];

        // Three slots: index 0 to 2 reads keys title1/link1 to title3/link3, the same keys
        // LinkFetchTask saves, with the default title and link strings passed as fallbacks, and
        // wires them to buttons trad1 to trad3.
        for (int index = 0; index < titleArray.length; index++) {
            titleArray[index] = Utils.readString(this, "title" + (index + 1), getString(StringIds.defaultTitleString));
            linkArray[index] = Utils.readString(this, "link" + (index + 1), getString(StringIds.defaultLinkString));
            setupLinkButton(dialog, "trad" + (index + 1), titleArray[index], linkArray[index]);
        }
        // Show the links section only if at least one title is set; hide otherwise
        promoDialogRoot.setVisibility(Arrays.stream(titleArray).anyMatch(title -> hasText(title)) ? LinearLayout.VISIBLE : LinearLayout.GONE);
        // Set the texts
        TextView textView = dialog.findViewById(ViewIds.promoTextView);
        textView.setText(Html.fromHtml(getString(StringIds.promoTextString)));
        // Button handlers
        Utils.bindButton(this, dialog, ViewIds.rateButton, this::rateApp);
        Utils.bindButton(this, dialog, ViewIds.exitButton, this::finish);
        // Show promo dialog
        dialog.show();
    }

    protected void showRateDialog() {
        // Opening classic appcompat dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Title
        builder.setTitle(getString(StringIds.appNameString));
        // Text and links
        builder.setMessage(Html.fromHtml(getString(StringIds.rateMessageString)));
        // Button handlers
        builder.setPositiveButton(StringIds.okLabel, new DialogInterface.OnClickListener() {
            // The handler is empty because AlertDialog dismisses itself after any button click, so
            // OK only closes the dialog.
            public void onClick(DialogInterface dialog, int i) {
            }
        });
        // The rating action sits in the negative button slot, labelled with rateLabel.
        builder.setNegativeButton(StringIds.rateLabel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                rateApp();
            }
        });
        // Show
        builder.show();
    }


    // Public methods

    public void showRateBar() {
        // Track rate request
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("show_rate_bar", null);

        // requestReviewFlow is asynchronous; handleReviewInfo receives the finished task and
        // either launches the flow or shows the fallback dialog.
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> reviewInfoTask = reviewManager.requestReviewFlow();
        reviewInfoTask.addOnCompleteListener(task -> handleReviewInfo(reviewManager, task));
    }

    /**
     * The content is shown 400 ms after hiding of the loading layout starts; Handler() binds to
     * the calling thread's Looper, so this must be called from a thread that has one, such as the
     * main thread.
     */
    public void showLayoutDelayed() {

        final LinearLayout loadingLayout = findViewById(ViewIds.loadingLayout);
        final LinearLayout contentLayout = findViewById(ViewIds.contentLayout);

        // Hide the loading layout
        ViewAnimator.hide(loadingLayout);

        // Display the content layout
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ViewAnimator.show(contentLayout);
            }
        }, 400);
    }

    /**
     * Hands the link to Utils.openStorePage, the same call rateApp makes with the package name, so
     * promo links take the same path as rating.
     */
    public void openLink(String link) {
        Utils.openStorePage(this, link);
    }

    /**
     * Alpha is reset to 1 as well as visibility, because making a view VISIBLE leaves any lower
     * alpha set earlier unchanged.
     */
    public void showLayout() {
        View loadingLayout = findViewById(ViewIds.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setAlpha(1f);
    }

    /**
     * Needs a content view that contains toolbarView; after setSupportActionBar the title is shown
     * and the home and up affordances are turned off.
     */
    protected void setupToolbar() {
        toolbar = findViewById(ViewIds.toolbarView);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    public boolean isConsentRequired() {
        // True only for status REQUIRED; onCreateOptionsMenu uses this to show the privacy options
        // item.
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last hint shows the hint and restarts the window; a
        // press inside it opens the promo dialog. For presses at 10000 and 11500 ms, the first
        // shows the toast and the second, 1500 ms later, opens the dialog. Only the toast branch
        // updates lastBackPressTime, and super.onBackPressed is never called, so back alone does
        // not finish the activity.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 2000) {
            Toast.makeText(this, getResources().getString(StringIds.exitHintString), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            showPromoDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        // Start to collect consent
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Asynchronous: on success loadConsentForm shows a form if one is required, and on failure
        // the error is logged; onCreate returns without waiting for either.
        consentInformation.requestConsentInfoUpdate(this, params, () -> loadConsentForm(), formError -> logConsentFailure(formError));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.activityMenu, menu);
        // Show the privacy options item only when privacy options are required
        MenuItem rateMenuItem = menu.findItem(ViewIds.rateMenuItem);
        // onOptionsItemSelected opens the privacy options form for rateMenuItem, so the item is
        // visible only while privacy options are required.
        rateMenuItem.setVisible(isConsentRequired());
        // Set menu title with custom color
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString spanString = new SpannableString(item.getTitle());
            // The span covers the whole title, for example 0 to 5 for a five-letter title, so the
            // full text of every item is drawn black.
            spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0); // black
            item.setTitle(spanString);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        isVisible = false;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        // Opens the same promo dialog that a quick double back press opens.
        if (itemId == ViewIds.promoMenuItem) {
            showPromoDialog();
            return true;
        } else if ((itemId == ViewIds.rateMenuItemAlt) || (itemId == ViewIds.rateMenuItem)) {
            // rateMenuItem opens the privacy options form while rateMenuItemAlt opens the store
            // page; both report the item as handled.
            if (itemId == ViewIds.rateMenuItem) {
                UserMessagingPlatform.showPrivacyOptionsForm(this, formError -> logConsentMessage(formError));
            } else {
                rateApp();
            }
            return true;
        } else if (itemId == ViewIds.privacyMenuItem) {
            openPrivacyPolicy();
            return true;
        } else if (itemId == ViewIds.shareMenuItem) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String link = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            // The share text is followed directly by the store listing URL built from this package
            // name, with no separator added.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(StringIds.shareTextString) + link);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.appNameString));
            startActivity(Intent.createChooser(sendIntent, getString(StringIds.shareTitleString)));
            // Track share app
            analytics.logEvent("loan_share_app_button", null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        isVisible = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        isVisible = false;
        super.onStop();
    }


    // Advanced methods

    protected void checkForLinks() {
        // Fetches when Utils reports last_launch as older than 30 days or when title1 is still
        // empty, as on first run or after a failed fetch; a successful parse rewrites last_launch.
        if (Utils.isOlderThanDays(this, "last_launch", 30) || Utils.isEmpty(Utils.readString(this, "title1", ""))) {
            new LinkFetchTask().execute();
        }
    }

    protected void loadBannerAd() {
        // No ad view is created unless consentInformation.canRequestAds() returns true.
        if (!consentInformation.canRequestAds()) {
            return;
        }
        ViewGroup adContainer = findViewById(ViewIds.adContainer);
        BaseAdView bannerAdView = new AdView(getApplicationContext());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Check for consent status
        if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.OBTAINED) {
            // Extras are attached only when consent is not OBTAINED; once consent is obtained the
            // request carries none.
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, createAdRequestExtras());
        }
        // Ad unit id and size are set before loadAd, which needs both to request a banner.
        bannerAdView.setAdUnitId(getString(StringIds.adUnitIdString));
        adContainer.addView(bannerAdView);
        // The width comes from the full display width, not the container's measured width.
        bannerAdView.setAdSize(createAdSize());
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // No action required
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No action required
            }
        });
        bannerAdView.loadAd(adRequestBuilder.build());
    }

    public void openPrivacyPolicy() {
        // The app name is appended to the query as given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/privacy_policy?app=" + getString(StringIds.appNameString)));
        startActivity(intent);
    }

    public void rateApp() {
        Utils.openStorePage(this, getApplicationContext().getPackageName());
    }

    protected void countLaunchesAndRate() {
        // Counter under key total_connect4: 0 becomes 1, 1 becomes 2, 2 becomes 3; at 3 the rate
        // bar shows and the value becomes 4; at 4 or more the method returns before writing. So
        // the bar appears on the fourth call only and the counter stays at 4.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int totalLaunches = sharedPref.getInt("total_connect4", 0);
        if (totalLaunches >= 3) {
            if (totalLaunches != 3) {
                return;
            }
            // Display the Google App Review menu bar
            showRateBar();
        }
        SharedPreferences.Editor editor = sharedPref.edit();
        // apply writes to disk asynchronously while the in-memory value updates at once.
        editor.putInt("total_connect4", totalLaunches + 1).apply();
    }


    // Link web service launcher

    public class LinkFetchTask extends AsyncTask<String, String, String> {

        /**
         * Runs off the main thread: posts the package name and the default Locale, which
         * JSONObject serialises by its toString, such as en_US.
         */
        @Override
        protected String doInBackground(String... params) {
            String mResult;
            // Web service call
            try {
                // JSON object creation
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("package", getApplicationContext().getPackageName());
                jsonParams.put("lang", Locale.getDefault());
                // API call
                mResult = ApiClient.post("https://www.links.vendor.example/api/link", jsonParams);
            } catch (Exception e) {
                // A failure becomes a string starting with "Exception:", which is not valid JSON,
                // so the parse in onPostExecute throws and nothing is stored; last_launch then
                // stays old and the next checkForLinks fetches again.
                mResult = "Exception: " + e.getMessage();
            }
            return mResult;
        }

        @Override
        protected void onPostExecute(String result) {
            // Check if there's any data
            if (result != null) {
                try {
                    // This will store the web service JSON result
                    JSONObject jsonResult = new JSONObject(result);
                    String[] keyArray = {"title1", "link1", "title2", "link2", "title3", "link3"};
                    // Only keys present in the response overwrite stored values; a response with
                    // just title1 and link1 leaves slots 2 and 3 as they were.
                    for (String key : keyArray) {
                        // Store properties locally
                        if (jsonResult.has(key)) {
                            Utils.saveString(getApplicationContext(), key, jsonResult.getString(key));
                        }
                    }
                    // Remember when the links were last fetched
                    Utils.saveLong(getApplicationContext(), "last_launch", new Date().getTime());
                } catch (Exception e) {
                    // Ignore malformed responses
                }
            }
        }
    }


}

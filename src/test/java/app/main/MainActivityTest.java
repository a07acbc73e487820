/*
 * Robolectric tests that drive ActivityMainMenu through launch, menu items, back handling, the
 * promo dialog, rating and link fetching, checking results mostly through the default
 * SharedPreferences the app also uses. Preferences persist across the several starts inside one
 * test, so later starts see what earlier ones stored. start() builds the activity and idles the
 * main looper for a second; goOffline() removes the active network. viewed() pops the next started
 * activity and returns its data, which lets one test check several links in order.
 */
package app.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.review.ReviewManager;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import loancalculator.ActivityMainMenu;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The store page for this app's own package, app.main, which several menu and dialog actions
     * open.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=app.main";

    /**
     * The same default preferences the app reads, so tests can seed values before a start and
     * inspect them after.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static ActivityMainMenu start() {
        ActivityMainMenu activity = Robolectric.setupActivity(ActivityMainMenu.class);
        // Idling for one second runs main-looper tasks posted with delays of up to a second before
        // any assertion.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void goOffline() {
        // With no active network info, NetworkUtils.isNetworkAvailable returns false for the app.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static String viewed(ActivityMainMenu activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails the test unless the next started activity is a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static AdView banner(ActivityMainMenu activity) {
        ViewGroup container = activity.findViewById(ViewIds.adContainer);
        // Null when no banner has been added to the container.
        return container.getChildCount() == 0 ? null : (AdView) container.getChildAt(0);
    }

    @Test
    public void setUpShowsContentAndBannerWhenConsentAllows() {
        ActivityMainMenu activity = start();
        assertTrue(activity.getActionBar().isShowing());
        assertEquals(View.GONE, activity.findViewById(ViewIds.loadingLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.contentLayout).getVisibility());
        // With the default consent status no banner is added.
        assertNull(banner(activity));
        // The first launch is recorded as 1 in total_connect4.
        assertEquals(1, preferences.getInt("total_connect4", 0));

        // consent_status 3 gives a banner with no network extras, while 1 gives one whose AdMob
        // extras carry npa set to "1".
        preferences.edit().putInt("consent_status", 3).commit();
        assertTrue(banner(start()).request.networkExtras.isEmpty());
        preferences.edit().putInt("consent_status", 1).commit();
        assertEquals("1", banner(start()).request.networkExtras.get(AdMobAdapter.class).getString("npa"));
        // A height above 0 shows the banner has been laid out.
        assertTrue(banner(start()).getHeight() > 0);

        goOffline();
        start();
        // Five starts have run in this test, four online and the last offline, and the stored
        // count is 4.
        assertEquals(4, preferences.getInt("total_connect4", 0));
    }

    @Test
    public void menuShowsPrivacyItemOnceRequiredAndEachItemWorks() {
        // Only create() runs, so the startup work queued on the main looper has not run when the
        // menu is first built.
        ActivityMainMenu activity = Robolectric.buildActivity(ActivityMainMenu.class).create().get();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The rate item is hidden before the looper idles; after idle() a freshly built menu shows
        // it.
        assertFalse(menu.findItem(ViewIds.rateMenuItem).isVisible());
        shadowOf(getMainLooper()).idle();
        menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(ViewIds.rateMenuItem).isVisible());
        // The first item's title is a Spanned whose first character carries a ForegroundColorSpan
        // of opaque black.
        ForegroundColorSpan span = ((Spanned) menu.getItem(0).getTitle()).getSpans(0, 1, ForegroundColorSpan.class)[0];
        assertEquals(0xFF000000, span.getForegroundColor());

        // rateMenuItemAlt opens the store page, while rateMenuItem starts no activity at all.
        shadowOf(activity).clickMenuItem(ViewIds.rateMenuItemAlt);
        assertEquals(STORE, viewed(activity));
        shadowOf(activity).clickMenuItem(ViewIds.rateMenuItem);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).clickMenuItem(ViewIds.privacyMenuItem);
        // The privacy link carries the app name, Loan Calculator, as its app query value.
        assertEquals("http://vendor.example/privacy_policy?app=Loan Calculator", viewed(activity));
        shadowOf(activity).clickMenuItem(ViewIds.shareMenuItem);
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does, so the
        // text is read from the inner intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try this loan calculator: " + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).clickMenuItem(ViewIds.promoMenuItem);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backShowsHintThenPromoOrFinishesOffline() {
        ActivityMainMenu activity = start();
        activity.onBackPressed();
        // The first back press only shows the toast and opens no dialog.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        // Online, a second press shows the promo dialog instead of exiting.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        goOffline();
        activity = start();
        activity.onBackPressed();
        activity.onBackPressed();
        // Offline, two presses finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoDialogShowsStoredLinksAndItsButtonsWork() {
        ActivityMainMenu activity = start();
        shadowOf(activity).clickMenuItem(ViewIds.promoMenuItem);
        // With no stored links, the dialog's promoDialogRoot view is GONE.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(ViewIds.promoDialogRoot).getVisibility());

        // commit writes synchronously, so the dialog opened next reads these values.
        preferences.edit().putString("title1", "Other app").putString("link1", "https://example.org/app").commit();
        shadowOf(activity).clickMenuItem(ViewIds.promoMenuItem);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The trad1 and trad2 buttons are looked up by resource name in package app.main.
        Button first = dialog.findViewById(activity.getResources().getIdentifier("trad1", "id", "app.main"));
        assertEquals("Other app", first.getText().toString());
        // Only link1 is stored, so the second slot stays hidden.
        assertEquals(View.GONE, dialog.findViewById(activity.getResources().getIdentifier("trad2", "id", "app.main")).getVisibility());
        assertTrue(((TextView) dialog.findViewById(ViewIds.promoTextView)).getText().toString().startsWith("Thank you"));
        dialog.findViewById(ViewIds.rateButton).performClick();
        assertEquals(STORE, viewed(activity));
        first.performClick();
        assertEquals("https://example.org/app", viewed(activity));
        // Clicking a link button also dismisses the dialog, and the exit button still finishes the
        // activity afterwards.
        assertFalse(dialog.isShowing());
        dialog.findViewById(ViewIds.exitButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fourthLaunchAsksForReviewOrShowsOwnRateDialog() {
        // Seeding 3 makes this start the fourth launch, which brings up the rate dialog.
        preferences.edit().putInt("total_connect4", 3).commit();
        ActivityMainMenu activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Loan Calculator", shadowOf(dialog).getTitle().toString());
        // The negative button opens the store page once the looper has idled.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(STORE, viewed(activity));
        // This launch raised the count from 3 to 4.
        assertEquals(4, preferences.getInt("total_connect4", 0));

        ShadowAlertDialog.reset();
        // storeAvailable is static, so the finally block resets it to keep other tests from seeing
        // true.
        ReviewManager.storeAvailable = true;
        try {
            activity.showRateBar();
            shadowOf(getMainLooper()).idle();
        } finally {
            ReviewManager.storeAvailable = false;
        }
        // With the review store available, showRateBar shows no AlertDialog of its own.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void linkFetchStoresWhatTheServerAnswersWhenDue() throws Exception {
        List<String> requests = new ArrayList<>();
        // A one-element array lets the handler lambda see later changes to the answer.
        String[] answer = {"{\"title1\":\"Other app\",\"link1\":\"https://example.org/app\"}"};
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            // An empty answer gets status 500 and no body, since a length of -1 means none;
            // ApiClient.post then throws.
            exchange.sendResponseHeaders(body.length == 0 ? 500 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // api.url redirects ApiClient.post to this local server.
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/link");
        // AsyncTask work runs inline on the calling thread, so the request completes inside
        // start().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            start();
            // The request body names the app's package.
            assertEquals("app.main", new JSONObject(requests.get(0)).getString("package"));
            assertEquals("Other app", preferences.getString("title1", ""));
            assertEquals("https://example.org/app", preferences.getString("link1", ""));
            // last_launch holds the fetch time, so a value above 0 shows it was written.
            long fetched = preferences.getLong("last_launch", 0);
            assertTrue(fetched > 0);

            start();
            // An immediate second start sends no request because last_launch is recent.
            assertEquals(1, requests.size());

            answer[0] = "";
            // A stored time of 1 ms makes last_launch old enough to fetch again.
            preferences.edit().putLong("last_launch", 1).commit();
            start();
            assertEquals(2, requests.size());
            assertEquals("Other app", preferences.getString("title1", ""));
            // The failed fetch leaves the stored links in place and does not update last_launch,
            // which stays 1.
            assertEquals(1, preferences.getLong("last_launch", 0));
        } finally {
            server.stop(0);
            // Clearing the property sends later ApiClient calls back to the url their caller
            // passes.
            System.clearProperty("api.url");
        }
    }
}

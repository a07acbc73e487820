/*
 * Tests ActivityMainMenu under Robolectric by typing principal, term and rate into the fields and
 * reading back the monthly, total and interest texts. The results are expected to refresh from
 * setText alone, with no button press. Bad or empty input clears the texts and hides the chart and
 * the share button. The other tests check the chart's capital and interest slices, and that
 * sharing writes a PNG of the result view to the cache and offers it through a content URI.
 */
package loancalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.main.R;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainMenuTest {

    private ActivityMainMenu activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(ActivityMainMenu.class);
        // Runs one second of main-looper work posted at startup before any test types.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void type(String principal, String term, String rate) {
        ((EditText) activity.findViewById(R.id.principalInput)).setText(principal);
        ((EditText) activity.findViewById(R.id.termInput)).setText(term);
        ((EditText) activity.findViewById(R.id.rateInput)).setText(rate);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * shown is a View visibility constant that both the chart and the share button must have.
     */
    private void assertResults(String monthly, String total, String interest, int shown) {
        assertEquals(monthly, text(R.id.monthlyPaymentText));
        assertEquals(total, text(R.id.totalPaymentText));
        assertEquals(interest, text(R.id.totalInterestText));
        assertEquals(shown, activity.findViewById(R.id.pieChart).getVisibility());
        assertEquals(shown, activity.findViewById(R.id.shareButton).getVisibility());
    }

    @Test
    public void computesInYearsAndMonthsAndClearsBadInput() {
        type("10000", "1", "6");
        // 6% a year is 0.005 a month over 12 months: payment = 10000 × 0.005 / (1 − 1.005^−12) =
        // 860.66, and 12 payments make 10327.97, of which 327.97 is interest.
        assertResults("860.66", "10327.97", "327.97", View.VISIBLE);
        // Checking the months button recomputes the same inputs as a 1-month term: 10000 × 0.005 /
        // (1 − 1/1.005) = 10050, so 50 is interest.
        activity.<android.widget.RadioGroup>findViewById(R.id.termUnitGroup).check(R.id.termInMonths);
        assertResults("10050.0", "10050.0", "50.0", View.VISIBLE);
        // An empty term empties all three results and sets both views to GONE.
        type("10000", "", "6");
        assertResults("", "", "", View.GONE);
        // A lone "." is not a number, so it clears the results like an empty field.
        type("10000", ".", "6");
        assertResults("", "", "", View.GONE);
        // At zero rate the payment is a plain 10000 / 12 = 833.33, and no interest is paid.
        type("10000", "12", "0");
        assertResults("833.33", "10000.0", "0.0", View.VISIBLE);
    }

    @Test
    public void chartShowsCapitalAndInterestPercentages() {
        type("10000", "1", "6");
        List<PieEntry> entries = ((PieChart) activity.findViewById(R.id.pieChart)).getData().dataSets.get(0).entries();
        assertEquals("Capital", entries.get(0).label);
        // Slices are shares of the 10327.97 total: 10000 / 10327.97 = 96.82% capital and 327.97 /
        // 10327.97 = 3.18% interest.
        assertEquals(96.82, entries.get(0).value, 0.01);
        assertEquals("Interest", entries.get(1).label);
        assertEquals(3.18, entries.get(1).value, 0.01);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWritesPngAndOffersItWithText() throws Exception {
        type("10000", "1", "6");
        // Lets the posted layout and chart work finish before the click takes the snapshot.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.shareButton).performClick();
        // Share starts a chooser, and the SEND intent it offers sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // FileProvider builds the URI as authority, root name, then the path under that root; for
        // cache/images/simulation.png the test expects the root images and the file
        // simulation.png.
        assertEquals("content://app.main.provider/images/simulation.png", uri.toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=app.main"));
        // Without this grant the receiving app could not read the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(activity.getCacheDir(), "images/simulation.png").isFile());
        // Reading through the content resolver goes through the provider's openFile, so this
        // checks the URI resolves to the file written above.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap png = BitmapFactory.decodeStream(in);
            // The PNG is a snapshot of the shareContent view, so its width must match that view's.
            assertEquals(activity.findViewById(R.id.shareContent).getWidth(), png.getWidth());
        }
        // The share button must still be showing after sharing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shareButton).getVisibility());
    }
}

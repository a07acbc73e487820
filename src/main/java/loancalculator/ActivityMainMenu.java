/*
 * Loan calculator screen that recomputes the monthly payment, total paid and total interest after
 * every edit of the amount, term or rate field and on each change of the term unit, then shows the
 * capital and interest split as a pie chart. onCreate sets the content view before initViews, so
 * the findViewById lookups resolve. initViews binds the widgets and registers listeners that all
 * lead into updateResults. updateResults parses the inputs, converts years to months and calls
 * monthlyPayment; it hides the chart and share button whenever a field is empty or unparsable. The
 * share button captures the result area as a PNG in the cache folder and hands it to a chooser
 * through FileProvider.
 */
package loancalculator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.main.LayoutIds;
import app.main.MainActivity;
import app.main.StringIds;
import app.main.ViewIds;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import util.NetworkUtils;

public class ActivityMainMenu extends MainActivity {

    private PieChart pieChart;

    private EditText principalInput;

    private EditText termInput;

    private EditText rateInput;

    private RadioGroup termUnitGroup;

    private TextView monthlyPaymentText;

    private TextView totalPaymentText;

    private TextView totalInterestText;

    private View resultContainer;

    private Button shareButton;

    /**
     * Assigned in initViews; because they are static, the inflater and the inflated view are
     * shared by every instance and kept until the next initViews replaces them.
     */
    static LayoutInflater inflater;

    static View inflatedView;



    /**
     * Amortised monthly payment; the rate is an annual percentage turned into a monthly fraction.
     * Example: 10000 at 6% over 12 months gives i = 0.005 and a payment of about 860.66. A rate of
     * 0 splits the amount evenly over the term.
     */
    public static double monthlyPayment(double loanAmount, double loanTermInMonths, double nominalRate) {
        double i = nominalRate / 100.0 / 12.0;
        // With no interest the annuity formula would divide by zero, so this branch splits the
        // amount evenly; a zero term here yields an infinite or NaN double rather than an
        // exception.
        if (i == 0) return loanAmount / loanTermInMonths;
        // Annuity formula P·i / (1 − (1+i)^−n): with P 10000, i 0.005 and n 12 the denominator is
        // about 0.0581, giving about 860.66.
        return loanAmount * i / (1.0 - Math.pow(1+ i, -loanTermInMonths));
    }

    private Bitmap captureView(View view) {
        try {
            // Re-measures at the view's current size and lays it out at its current bounds, so
            // visibility changes made just before capture are reflected when it draws.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            // A view that has not been laid out has zero width or height, which makes createBitmap
            // throw; the catch then returns null and the caller abandons the share.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void initViews() {

        setupToolbar();

        inflater = getLayoutInflater();

        // Inflates into the inflateRoot container found in the layout that onCreate set, attaching
        // the result there.
        inflatedView = inflater.inflate(LayoutIds.inflatedLayout, findViewById(ViewIds.inflateRoot));

        loadBannerAd();

        this.principalInput = findViewById(ViewIds.principalInput);
        this.termInput = findViewById(ViewIds.termInput);
        this.rateInput = findViewById(ViewIds.rateInput);
        this.termUnitGroup = findViewById(ViewIds.termUnitGroup);
        // Defaults the unit to years before the listener below is registered, so this check does
        // not trigger updateResults while the result fields are still unassigned.
        this.termUnitGroup.check(ViewIds.termInYears);
        this.monthlyPaymentText = findViewById(ViewIds.monthlyPaymentText);
        this.totalPaymentText = findViewById(ViewIds.totalPaymentText);
        this.totalInterestText = findViewById(ViewIds.totalInterestText);
        this.pieChart = findViewById(ViewIds.pieChart);
        this.shareButton = findViewById(ViewIds.shareButton);
        this.resultContainer = findViewById(ViewIds.resultContainer);

        termUnitGroup.setOnCheckedChangeListener((group, checkedId) -> onTermUnitChanged(group, checkedId));

        // Each of the three watchers recomputes only after the text has changed, so every
        // keystroke, paste or deletion produces a fresh result.
        this.principalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateResults();

            }
        });

        this.termInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateResults();
            }
        });

        this.rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateResults();

            }
        });

        shareButton.setOnClickListener(view -> onShareClicked(view));

        // Launch counting and the link check run only when NetworkUtils reports a connection;
        // showLayoutDelayed runs either way.
        if (NetworkUtils.isNetworkAvailable(this)) {
            countLaunchesAndRate();
            checkForLinks();
        }
        showLayoutDelayed();

    }
    private void onTermUnitChanged(RadioGroup group, int checkedId) {
        updateResults();
    }
    private void onShareClicked(View v) {
        shareSimulation();
    }

    private void shareSimulation() {
        try {
            // Take screenshot of content only
            View contentContainer = findViewById(ViewIds.shareContent);
            View hiddenView = findViewById(ViewIds.excludedFromShare);
            // Remembers each view's own visibility so the restore below puts back whatever it was,
            // rather than forcing VISIBLE.
            int hiddenViewVisibility = hiddenView.getVisibility();
            View shareBtn = findViewById(ViewIds.shareButton);
            int shareBtnVisibility = shareBtn.getVisibility();

            hiddenView.setVisibility(View.GONE);
            shareBtn.setVisibility(View.GONE);

            Bitmap bitmap = captureView(contentContainer);

            // Restore visibility
            hiddenView.setVisibility(hiddenViewVisibility);
            shareBtn.setVisibility(shareBtnVisibility);

            // Visibility is restored before this check, so a failed capture still leaves the
            // screen as it was.
            if (bitmap == null) return;

            // Save to cache dir
            File cachePath = new File(getCacheDir(), "images");
            cachePath.mkdirs();
            // A fixed file name means each share overwrites the previous image instead of adding
            // files to the cache.
            File file = new File(cachePath, "simulation.png");
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();

            // Share via intent
            Uri fileUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".provider",
                    file
            );

            // The URI above comes from the provider registered under the package name plus
            // .provider; getUriForFile throws if no such provider covers this path, and the catch
            // absorbs that.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The share message resource is used as a format string, and its placeholder receives
            // the store listing address built from the package name.
            String text = String.format(
                    java.util.Locale.getDefault(),
                    getString(StringIds.shareMessage),
                    "https://play.google.com/store/apps/details?id=" + getPackageName()
            );

            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            // Grants the receiving app temporary read access to the content URI; without this flag
            // it could not open the image.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, getString(StringIds.shareChooserTitle)));

            // Evento analytics
            analytics.logEvent("loan_share_simulation", null);
        } catch (Exception e) {
            // Any failure, including a file write error or a missing provider, is only logged, and
            // the user sees nothing.
            e.printStackTrace();
        }
    }

    private void showPieChart(double capital, double interest) {

        // Callers pass a positive total, since a zero total would make both percentages NaN. For
        // example, 10000 capital and 327.97 interest give a total of 10327.97, which splits into
        // about 96.82% and 3.18%.
        double total = capital + interest;
        double capitalPercent = (capital / total) * 100;
        double interestPercent = (interest / total) * 100;

        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry((float) capitalPercent, getString(StringIds.capitalLabel)));
        entries.add(new PieEntry((float) interestPercent, getString(StringIds.interestLabel)));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(ColorTemplate.d);
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);

        ChartData<IPieDataSet> data = new PieData(dataSet);
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setDrawHoleEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        // The values are already percentages that sum to 100, so the chart's own percent
        // conversion leaves them unchanged.
        pieChart.setUsePercentValues(true);
        pieChart.setData(data);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setTextSize(12f);

        // Redraws with the new data, because setData does not repaint the chart by itself.
        pieChart.invalidate();
    }

    public void updateResults() {
      try {

          // Any empty field clears the results and hides the chart and share button, so a partly
          // filled form never shows stale figures.
          if (principalInput.getText().toString().isEmpty() || termInput.getText().toString().isEmpty() || rateInput.getText().toString().isEmpty()) {

              monthlyPaymentText.setText("");
              totalPaymentText.setText("");
              totalInterestText.setText("");
              pieChart.setVisibility(View.GONE);
              shareButton.setVisibility(View.GONE);
              return;
          }

          // Text such as a lone minus sign or decimal point throws here and lands in the catch,
          // which clears the results the same way.
          double amount = Double.parseDouble(principalInput.getText().toString());
          double term = Double.parseDouble(termInput.getText().toString());
          double rate = Double.parseDouble(rateInput.getText().toString());

          // Any unit other than the years button, including no button checked (-1), leaves the
          // term in months.
          int selectedId = termUnitGroup.getCheckedRadioButtonId();
          if (selectedId == ViewIds.termInYears) {
              // For example, 1 year becomes 12 months before the payment is computed.
              term *= 12;
          }

          double monthlyPayment = monthlyPayment(amount, term, rate);
          double monthlyPaymentRounded = Math.round(monthlyPayment * 100.0) / 100.0;

          // Totals use the unrounded payment, so they can differ by cents from the shown payment
          // times the term. For 10000 at 6% over a year, 860.664 × 12 gives 10327.97 and 327.97
          // interest, while 860.66 × 12 would give 10327.92.
          double totalPayment = monthlyPayment * term;
          double totalPaymentRounded = Math.round(totalPayment * 100.0) / 100.0;

          double totalInterest = totalPayment - amount;
          double totalInterestRounded = Math.round(totalInterest * 100.0) / 100.0;

          monthlyPaymentText.setText(String.valueOf(monthlyPaymentRounded));
          totalPaymentText.setText(String.valueOf(totalPaymentRounded));
          totalInterestText.setText(String.valueOf(totalInterestRounded));

          // The chart takes its interest from the rounded total, while the interest text uses the
          // unrounded one.
          double interest = totalPaymentRounded - amount;

          // A zero amount gives a zero total, which hides the chart and the share button.
          if (totalPaymentRounded <= 0) {
              pieChart.setVisibility(View.GONE);
              shareButton.setVisibility(View.GONE);
          } else {
              pieChart.setVisibility(View.VISIBLE);
              shareButton.setVisibility(View.VISIBLE);
              showPieChart(amount, interest);
          }
      } catch (Exception e) {
          // Any exception, such as a parse failure, resets the display exactly like the
          // empty-field case.
          monthlyPaymentText.setText("");
          totalPaymentText.setText("");
          totalInterestText.setText("");
          pieChart.setVisibility(View.GONE);
          shareButton.setVisibility(View.GONE);
      }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls search this
        // layout.
        setContentView(LayoutIds.activityMainMenu);

        b6.f_2.q(this);
        showLayout();
        initViews();
    }
}

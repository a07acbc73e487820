/*
 * Gathers view and menu item ids from R under readable field names, grouped by screen.
 * MainActivity matches the menu group in onOptionsItemSelected and onCreateOptionsMenu, looks up
 * the promo group inside the promo dialog's layout, and looks up the main activity group in its
 * content view, so each id must exist in the layout inflated at that point.
 */
package app.main;

public final class ViewIds {

    // Menus
    public static int promoMenuItem = R.id.promoMenuItem;
    /**
     * MainActivity opens the privacy options form for this item and shows it only while privacy
     * options are required; rateMenuItemAlt is the item that opens the store page.
     */
    public static int rateMenuItem = R.id.rateMenuItem;
    public static int privacyMenuItem = R.id.privacyMenuItem;
    public static int shareMenuItem = R.id.shareMenuItem;
    public static int rateMenuItemAlt = R.id.rateMenuItemAlt;

    // Promo dialog
    public static int promoDialogRoot = R.id.promoDialogRoot;
    public static int promoTextView = R.id.promoTextView;
    public static int rateButton = R.id.rateButton;
    public static int exitButton = R.id.exitButton;

    // Main activity
    public static int loadingLayout = R.id.loadingLayout;
    public static int contentLayout = R.id.contentLayout;
    /**
     * The field name and the resource name differ: loadBannerAd adds the banner into the view
     * whose id is RelativeLayout1.
     */
    public static int adContainer = R.id.RelativeLayout1;
    public static int toolbarView = R.id.toolbarView;

    // Calculator
    public static int inflateRoot = R.id.inflateRoot;
    public static int principalInput = R.id.principalInput;
    public static int termInput = R.id.termInput;
    public static int rateInput = R.id.rateInput;
    public static int termUnitGroup = R.id.termUnitGroup;
    public static int termInYears = R.id.termInYears;
    public static int monthlyPaymentText = R.id.monthlyPaymentText;
    public static int totalPaymentText = R.id.totalPaymentText;
    public static int totalInterestText = R.id.totalInterestText;
    public static int pieChart = R.id.pieChart;
    public static int shareButton = R.id.shareButton;
    public static int resultContainer = R.id.resultContainer;
    public static int shareContent = R.id.shareContent;
    public static int excludedFromShare = R.id.excludedFromShare;

    // Other IDs

    public static int linearLayout2 = R.id.LinearLayout2;

    public static int linearLayout3 = R.id.LinearLayout3;

    public static int linearLayout4 = R.id.LinearLayout4;

    public static int linearLayout5 = R.id.LinearLayout5;

    public static int linearLayout6 = R.id.LinearLayout6;

    public static int linearLayout7 = R.id.LinearLayout7;

    public static int linearLayout8 = R.id.LinearLayout8;

    public static int linearLayout1 = R.id.LinearLayout1;

    public static int scrollView2 = R.id.ScrollView2;

    public static int relativeLayoutG = R.id.relativeLayoutG;

    public static int linearLayout9 = R.id.LinearLayout9;

    public static int linearLayout10 = R.id.LinearLayout10;

    public static int linearLayout11 = R.id.LinearLayout11;
}

/*
 * Maps short field names to string resource ids from R so that activity code refers to strings in
 * one place. MainActivity reads the app name, dialog texts and labels, the exit hint, share texts,
 * promo defaults and the ad unit id from here; each field is a plain int, either resolved with
 * getString or passed to dialog builders as a resource id.
 */
package app.main;

public final class StringIds {

    public static int appNameString = R.string.appName;
    public static int okLabel = R.string.ok;
    public static int exitHintString = R.string.exitHint;
    public static int shareTextString = R.string.shareText;
    public static int shareTitleString = R.string.shareTitle;
    public static int promoTextString = R.string.promoText;
    public static int defaultTitleString = R.string.defaultTitle;
    public static int rateLabel = R.string.rate;
    public static int defaultLinkString = R.string.defaultLink;
    public static int rateMessageString = R.string.rateMessage;
    public static int adUnitIdString = R.string.adUnitId;
    public static int shareMessage = R.string.shareMessage;
    public static int shareChooserTitle = R.string.shareChooserTitle;
    public static int capitalLabel = R.string.capitalLabel;
    public static int interestLabel = R.string.interestLabel;

    public static int topSectionString = R.string.topSection;

    public static int errorMessageString = R.string.errorMessage;

    public static int langCodeString = R.string.langCode;

    public static int importantMessageString = R.string.importantMessage;
}

// Stand-in for the consent API: no form server runs here, so a shown form records consent as obtained.
package v5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** loadAndShowConsentFormIfRequired */
    public static void b(Activity activity, OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            info.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    /** showPrivacyOptionsForm */
    public static void c(Activity activity, OnConsentFormDismissedListener listener) {
        getConsentInformation(activity).setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}

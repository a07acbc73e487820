// Stand-in for the consent API: the consent status, kept in the app's shared preferences; no consent server runs here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

public class ConsentInformation {

    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** Succeeds on the main looper when a network is connected, when consent becomes known as required if it was unknown. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Parameters are ignored here and an unknown status always turns required, whereas in the
        // library the server decides the status.
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                failure.onConsentInfoUpdateFailure(new FormError(2, "No network connection"));
                return;
            }
            if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                setConsentStatus(ConsentStatus.REQUIRED);
            }
            success.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return preferences.getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    void setConsentStatus(int status) {
        preferences.edit().putInt("consent_status", status).apply();
    }

    public boolean canRequestAds() {
        return getConsentStatus() == ConsentStatus.OBTAINED || getConsentStatus() == ConsentStatus.NOT_REQUIRED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Required for every known status, even not required; the library reports the server's
        // answer.
        return getConsentStatus() == ConsentStatus.UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN : PrivacyOptionsRequirementStatus.REQUIRED;
    }
}

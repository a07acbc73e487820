// Stand-in for the ads API's full-screen ad: no ad server runs here, so it loads at once and shows nothing.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import l3.b_2;

public class n50 {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;

    public n50(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad and hands it to the callback on the main looper. */
    public void f(AdRequest request, b_2 callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must not be empty");
        }
        handler.post(() -> callback.a(this));
    }

    /** Shows the ad; it is reported closed on the main looper. */
    public void show(Activity activity, Runnable onClosed) {
        handler.post(onClosed);
    }
}

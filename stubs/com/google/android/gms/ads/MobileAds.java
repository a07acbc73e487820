// Stand-in for the ads API: initialising does nothing here, as no ad server runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /** initialize */
    public static void a(Context context) {
        Log.i("MobileAds", "initialised");
    }
}

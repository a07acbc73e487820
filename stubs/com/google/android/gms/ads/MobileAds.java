// Stand-in for the ads API: initialising does nothing here, as no ad server runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context) {
        Log.i("MobileAds", "initialised");
    }
}

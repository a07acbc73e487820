// Stand-in for the ads API's internal error reporter: reports go to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class bd0 {

    private static final bd0 INSTANCE = new bd0();

    public static bd0 c(Context context) {
        return INSTANCE;
    }

    public void b(Throwable error, String where) {
        Log.e("bd0", where, error);
    }
}

package l3;

import android.content.Context;

import com.google.android.gms.internal.ads.bd0;
import com.google.android.gms.internal.ads.n50;

import y2.AdRequest;

/**
 * Runnable that loads with the captured context, ad unit, request and callback; results arrive
 * only through the callback, never as a return value.
 */
public final class c_2 implements Runnable{

    public final Context o;
    public final String p;
    public final AdRequest q;
    public final b_2 r;


    public c_2(Context c, String adUnit, AdRequest adRequest, b_2 callback) {
        o = c;
        p = adUnit;
        q = adRequest;
        r = callback;

    }

    @Override
    public void run() {
        final Context context = this.o;
        final String adUnitId = this.p;
        final AdRequest adRequestSource = this.q;
        final b_2 loadCallback = this.r;
        // An IllegalStateException from building or loading is reported under
        // "InterstitialAd.load" and swallowed; any other exception reaches whoever runs this.
        try{
            n50 interstitialAd = new n50(context, adUnitId);
            interstitialAd.f(adRequestSource.a(), loadCallback);
        } catch (IllegalStateException e) {
            bd0.c(context).b(e, "InterstitialAd.load");
        }
    }
}

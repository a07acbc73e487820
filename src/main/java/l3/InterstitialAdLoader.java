/*
 * Wraps one interstitial load as a Runnable: the constructor captures the context, ad unit id,
 * request and callback, and run() builds an n50 for that context and unit, then calls its f method
 * with adRequest.a() and the callback.
 */
package l3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.bd0;
import com.google.android.gms.internal.ads.n50;

/**
 * Runnable that loads with the captured context, ad unit, request and callback; results arrive
 * only through the callback, never as a return value.
 */
public final class InterstitialAdLoader implements Runnable{

    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final b_2 loadCallback;


    /**
     * The constructor only stores its arguments and nothing loads until run() is called, so
     * whoever calls run() decides which thread the load starts on.
     */
    public InterstitialAdLoader(Context context, String adUnitId, AdRequest adRequest, b_2 loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;

    }

    @Override
    public void run() {
        // An IllegalStateException from building or loading is reported under
        // "InterstitialAd.load" and swallowed; any other exception reaches whoever runs this.
        try{
            n50 interstitialAd = new n50(context, adUnitId);
            // The request is passed as adRequest.a(), not as the AdRequest itself; loadCallback
            // goes to f unchanged.
            interstitialAd.f(adRequest.a(), loadCallback);
        } catch (IllegalStateException e) {
            bd0.c(context).b(e, "InterstitialAd.load");
        }
    }
}

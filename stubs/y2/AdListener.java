// Stand-in for the ads API: told how a banner load ended.
package y2;

public abstract class AdListener {

    /** onAdLoaded */
    public void k() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

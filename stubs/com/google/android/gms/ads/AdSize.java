// Stand-in for the ads API: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The anchored adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed 50 dp height; the library's depends on the device.
        return new AdSize(width, 50);
    }
}

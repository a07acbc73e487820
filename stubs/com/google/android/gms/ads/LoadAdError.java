// Stand-in for the ads API: why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError {
}

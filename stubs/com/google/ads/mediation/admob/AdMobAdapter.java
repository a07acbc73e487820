// Stand-in for the ads API: the adapter class that network extras are keyed by.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

// Stand-in for the ads API: why an ad failed to load.
package y2;

public class LoadAdError {
}

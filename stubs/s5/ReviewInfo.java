// Stand-in for the in-app review API: what a review flow is launched with.
package s5;

public class ReviewInfo {
}

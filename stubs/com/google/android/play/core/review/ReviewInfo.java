// Stand-in for the in-app review API: what a review flow is launched with.
package com.google.android.play.core.review;

public class ReviewInfo {
}

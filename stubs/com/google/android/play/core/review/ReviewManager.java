// Stand-in for the in-app review API: no store runs here, so a review flow fails unless a test makes the store available.
package com.google.android.play.core.review;

import android.app.Activity;

import s4.Task;

public class ReviewManager {

    /** Set only by a test's own call. */
    public static boolean storeAvailable;

    public Task<ReviewInfo> requestReviewFlow() {
        Task<ReviewInfo> task = new Task<>();
        if (storeAvailable) {
            task.complete(new ReviewInfo());
        } else {
            task.fail(new IllegalStateException("No store is available"));
        }
        return task;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        Task<Void> task = new Task<>();
        task.complete(null);
        return task;
    }
}

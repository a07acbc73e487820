// Stand-in for the in-app review API: no store runs here, so a review flow fails unless a test makes the store available.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewManager {

    /** Set only by a test's own call. */
    public static boolean storeAvailable;

    public Task<ReviewInfo> requestReviewFlow() {
        TaskCompletionSource<ReviewInfo> task = new TaskCompletionSource<>();
        if (storeAvailable) {
            task.setResult(new ReviewInfo());
        } else {
            task.setException(new IllegalStateException("No store is available"));
        }
        return task.getTask();
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        // Succeeds at once, showing nothing; the library's succeeds whether a flow showed or not.
        task.setResult(null);
        return task.getTask();
    }
}

/*
 * Fades views in and out over DURATION milliseconds using each view's ViewPropertyAnimator.
 */
package util;

import android.view.View;

public final class ViewAnimator {

    private static final long DURATION = 300;

    /**
     * Fades the view out and leaves it GONE.
     */
    public static void hide(View view) {
        // GONE is set only when the fade ends, so the view keeps its layout space while fading.
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> view.setVisibility(View.GONE));
    }

    /**
     * Makes the view VISIBLE and fades it in.
     */
    public static void show(View view) {
        // Alpha is reset to 0 first, so the fade always starts from transparent even if the view
        // was partly visible.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION);
    }
}

/*
 * Static helpers. Each preference helper reads or writes the default SharedPreferences of the
 * application context, so every caller shares one store whatever context it passes. Writes go
 * through apply, which updates memory at once and saves to disk in the background.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * Helpers over the app's shared preferences, dialogs and store links.
 */
public final class Utils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    private static SharedPreferences preferences(Context context) {
        // The application context makes any Activity or Service passed in map to the same
        // preferences.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String readString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void saveLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    /**
     * The key holds a time in ms; a missing key counts as old.
     */
    public static boolean isOlderThanDays(Context context, String key, int days) {
        // Example: with days = 1 and a stored time 25 hours ago, 90,000,000 ms exceeds 86,400,000,
        // so the result is true; exactly 24 hours gives false because the comparison is strict.
        return System.currentTimeMillis() - preferences(context).getLong(key, 0) > TimeUnit.DAYS.toMillis(days);
    }

    public static void setDialogSize(Dialog dialog, int width, int height) {
        dialog.getWindow().setLayout(width, height);
    }

    public static void bindButton(Activity activity, Dialog dialog, int id, Runnable action) {
        // Each click runs action and ignores the clicked View.
        dialog.findViewById(id).setOnClickListener(view -> action.run());
    }

    /**
     * A link is opened as it is; anything else is a package name, whose store page is opened.
     */
    public static void openStorePage(Context context, String value) {
        // Example: app.main becomes the store details address ending in id=app.main, while a value
        // containing :// is opened unchanged.
        String link = value.contains("://") ? value : "https://play.google.com/store/apps/details?id=" + value;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}

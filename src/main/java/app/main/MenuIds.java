/*
 * Holds the menu resource id that MainActivity.onCreateOptionsMenu inflates.
 */
package app.main;

public final class MenuIds {

    public static int activityMenu = R.menu.activity_menu;
}

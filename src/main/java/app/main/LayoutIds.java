/*
 * Exposes layout resource ids from R under plain field names; MainActivity sets promoDialog as the
 * content view of its promo dialog.
 */
package app.main;

public final class LayoutIds {

    public static int promoDialog = R.layout.promo_dialog;

    public static int layout01 = R.layout.layout_01;

    public static int layout02 = R.layout.layout_02;

    public static int layout04 = R.layout.layout_04;

    public static int inflatedLayout = R.layout.inflated_layout;

    public static int activityMainMenu = R.layout.activity_main_menu;

    public static int activitySplash = R.layout.activity_splash;
}

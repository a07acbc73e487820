// Stand-in for androidx.appcompat: the support action bar, passing its flags to the platform bar.
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void r(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled */
    public void s(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled */
    public void t(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }
}

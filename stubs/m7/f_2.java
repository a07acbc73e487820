// Stand-in for the module's provider of the Remote Config manager.
package m7;

public final class f_2 {
    public static f8.a_2<com.google.firebase.perf.config.RemoteConfigManager> a(a_2 module) {
        return () -> module.manager;
    }
}

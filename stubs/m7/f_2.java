// Stand-in for the module's provider of the Remote Config manager.
package m7;

import javax.inject.Provider;

public final class f_2 {
    public static Provider<com.google.firebase.perf.config.RemoteConfigManager> a(a_2 module) {
        return () -> module.manager;
    }
}

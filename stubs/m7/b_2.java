// Stand-in for the module's provider of the config resolver.
package m7;

import javax.inject.Provider;

public final class b_2 {
    public static Provider<com.google.firebase.perf.config.a_2> a(a_2 module) {
        return () -> module.resolver;
    }
}

// Stand-in for the module's provider of the Remote Config provider.
package m7;

import javax.inject.Provider;

public final class e_2 {
    public static Provider<d7.b_2<com.google.firebase.remoteconfig.c_2>> a(a_2 module) {
        return () -> module.config;
    }
}

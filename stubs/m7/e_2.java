// Stand-in for the module's provider of the Remote Config provider.
package m7;

public final class e_2 {
    public static f8.a_2<d7.b_2<com.google.firebase.remoteconfig.c_2>> a(a_2 module) {
        return () -> module.config;
    }
}

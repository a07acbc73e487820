// Stand-in for the module's provider of the transport provider.
package m7;

import javax.inject.Provider;

public final class h_2 {
    public static Provider<d7.b_2<k2.g_2>> a(a_2 module) {
        return () -> module.transport;
    }
}

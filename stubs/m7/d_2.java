// Stand-in for the module's provider of the installations API.
package m7;

import javax.inject.Provider;

public final class d_2 {
    public static Provider<e7.e_2> a(a_2 module) {
        return () -> module.installations;
    }
}

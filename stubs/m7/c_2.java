// Stand-in for the module's provider of the Firebase app.
package m7;

import javax.inject.Provider;

public final class c_2 {
    public static Provider<b6.f_2> a(a_2 module) {
        return () -> module.app;
    }
}

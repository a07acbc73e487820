// Stand-in for the module's provider of the session manager.
package m7;

import javax.inject.Provider;

public final class g_2 {
    public static Provider<com.google.firebase.perf.session.SessionManager> a(a_2 module) {
        return () -> module.sessions;
    }
}

// Stand-in for the module's provider of the session manager.
package m7;

public final class g_2 {
    public static f8.a_2<com.google.firebase.perf.session.SessionManager> a(a_2 module) {
        return () -> module.sessions;
    }
}

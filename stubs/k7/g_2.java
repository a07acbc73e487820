// Stand-in for the FirebasePerformance factory: a new e_2 from seven providers on each get.
package k7;

import b6.f_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.config.a_2;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

public interface g_2 extends f8.a_2<e_2> {
    static g_2 a(f8.a_2<f_2> app, f8.a_2<d7.b_2<c_2>> config, f8.a_2<e7.e_2> installations,
            f8.a_2<d7.b_2<k2.g_2>> transport, f8.a_2<RemoteConfigManager> manager,
            f8.a_2<a_2> resolver, f8.a_2<SessionManager> sessions) {
        return () -> new e_2(app.get(), config.get(), installations.get(), transport.get(), manager.get(),
                resolver.get(), sessions.get());
    }
}

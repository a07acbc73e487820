// Stand-in for the FirebasePerformance factory: a new e_2 from seven providers on each get.
package k7;

import b6.f_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.config.a_2;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

import javax.inject.Provider;

public interface g_2 extends Provider<e_2> {
    static g_2 a(Provider<f_2> app, Provider<d7.b_2<c_2>> config, Provider<e7.e_2> installations,
            Provider<d7.b_2<k2.g_2>> transport, Provider<RemoteConfigManager> manager,
            Provider<a_2> resolver, Provider<SessionManager> sessions) {
        return () -> new e_2(app.get(), config.get(), installations.get(), transport.get(), manager.get(),
                resolver.get(), sessions.get());
    }
}

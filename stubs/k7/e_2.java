// Stand-in for FirebasePerformance: holds the parts it was built from.
package k7;

import b6.f_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.config.a_2;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;
import k2.g_2;

public class e_2 {
    public final f_2 app;
    public final d7.b_2<c_2> config;
    public final e7.e_2 installations;
    public final d7.b_2<g_2> transport;
    public final RemoteConfigManager manager;
    public final a_2 resolver;
    public final SessionManager sessions;

    /**
     * Only stores the seven parts; FirebasePerformance's own constructor also sets up its config
     * and transport from them.
     */
    public e_2(f_2 app, d7.b_2<c_2> config, e7.e_2 installations, d7.b_2<g_2> transport,
            RemoteConfigManager manager, a_2 resolver, SessionManager sessions) {
        this.app = app;
        this.config = config;
        this.installations = installations;
        this.transport = transport;
        this.manager = manager;
        this.resolver = resolver;
        this.sessions = sessions;
    }
}

// Stand-in for the performance module: holds the seven parts the m7 providers give.
package m7;

import b6.f_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;
import k2.g_2;

public class a_2 {
    final f_2 app;
    final d7.b_2<c_2> config;
    final e7.e_2 installations;
    final d7.b_2<g_2> transport;
    final RemoteConfigManager manager;
    final com.google.firebase.perf.config.a_2 resolver;
    final SessionManager sessions;

    /**
     * The manager, resolver and sessions come in as arguments here; the real module gives their
     * getInstance() singletons instead.
     */
    public a_2(f_2 app, d7.b_2<c_2> config, e7.e_2 installations, d7.b_2<g_2> transport,
            RemoteConfigManager manager, com.google.firebase.perf.config.a_2 resolver,
            SessionManager sessions) {
        this.app = app;
        this.config = config;
        this.installations = installations;
        this.transport = transport;
        this.manager = manager;
        this.resolver = resolver;
        this.sessions = sessions;
    }
}

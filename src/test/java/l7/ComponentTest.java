/*
 * Builds the Dagger component from an m7.a_2 module and checks that component.a() hands back one
 * k7.e_2 on every call, holding the very remote-config provider and SessionManager given to the
 * module.
 */
package l7;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

import org.junit.Test;

public class ComponentTest {
    @Test
    public void buildsOnePerformanceObjectFromTheModule() {
        d7.b_2<c_2> remoteConfig = c_2::new;
        SessionManager sessions = new SessionManager();
        m7.a_2 module = new m7.a_2(null, remoteConfig, new e7.e_2(), k2.g_2::new, new RemoteConfigManager(),
                new com.google.firebase.perf.config.a_2(), sessions);
        b_2 component = DaggerPerformanceComponent.builder().firebasePerformanceModule(module).build();
        k7.e_2 perf = component.a();
        assertSame(perf, component.a());
        assertSame(remoteConfig, perf.config);
        assertSame(sessions, perf.sessions);

        // The module has to be set on the builder, so building without it is expected to throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> DaggerPerformanceComponent.builder().build());
    }
}

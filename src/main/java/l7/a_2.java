package l7;

import b6.f_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import e7.e_2;

import javax.inject.Provider;

import k2.g_2;

import m7.d_2;
import m7.h_2;

/**
 * Component that builds k7.e_2 from providers taken from one m7.a_2 module. Instances come only
 * from the nested builder.
 */
public final class a_2 implements l7.b_2 {
    private Provider<f_2> a;
    private Provider<d7.b_2<c_2>> b;
    private Provider<e_2> c;
    private Provider<d7.b_2<g_2>> d;
    private Provider<RemoteConfigManager> e;
    private Provider<com.google.firebase.perf.config.a_2> f;
    private Provider<SessionManager> g;
    private Provider<k7.e_2> h;

    private a_2(m7.a_2 module) {
        this.c(module);
    }

    public static b_2 b() {
        return new b_2();
    }

    /**
     * The seven module providers must be assigned before h, because the k7.g_2 factory takes them
     * as arguments at this point and would capture nulls otherwise.
     */
    private void c(m7.a_2 module) {
        this.a = m7.c_2.a(module);
        this.b = m7.e_2.a(module);
        this.c = d_2.a(module);
        this.d = h_2.a(module);
        this.e = m7.f_2.a(module);
        this.f = m7.b_2.a(module);
        this.g = m7.g_2.a(module);
        this.h = DoubleCheck.provider(k7.g_2.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g));
    }

    @Override
    public k7.e_2 a() {
        return this.h.get();
    }

    public static final class b_2 {
        private m7.a_2 a;

        private b_2() {
        }

        /**
         * A module must have been passed to b() first. Each call builds a new component around
         * that module.
         */
        public l7.b_2 a() {
            Preconditions.checkBuilderRequirement(this.a, m7.a_2.class);
            return new a_2(this.a);
        }

        public b_2 b(m7.a_2 module) {
            this.a = Preconditions.checkNotNull(module);
            return this;
        }
    }
}

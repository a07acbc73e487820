/*
 * Wires the Firebase Performance object graph. initialize takes seven providers from the m7.a_2
 * module, each through the a method of its own m7 factory, and hands them to k7.g_2.a, whose
 * result is wrapped in DoubleCheck. a() returns that provider's value, so every call on one
 * component yields the same k7.e_2, created on the first call. Each build() makes a separate
 * component with its own instance.
 */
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
public final class DaggerPerformanceComponent implements l7.b_2 {
    private Provider<f_2> firebaseAppProvider;
    private Provider<d7.b_2<c_2>> remoteConfigComponentProvider;
    private Provider<e_2> installationsProvider;
    private Provider<d7.b_2<g_2>> transportFactoryProvider;
    private Provider<RemoteConfigManager> remoteConfigManagerProvider;
    private Provider<com.google.firebase.perf.config.a_2> configResolverProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<k7.e_2> firebasePerformanceProvider;

    private DaggerPerformanceComponent(m7.a_2 module) {
        this.initialize(module);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The seven module providers must be assigned before firebasePerformanceProvider, because the
     * k7.g_2 factory takes them as arguments at this point and would capture nulls otherwise.
     */
    private void initialize(m7.a_2 module) {
        this.firebaseAppProvider = m7.c_2.a(module);
        this.remoteConfigComponentProvider = m7.e_2.a(module);
        this.installationsProvider = d_2.a(module);
        this.transportFactoryProvider = h_2.a(module);
        this.remoteConfigManagerProvider = m7.f_2.a(module);
        this.configResolverProvider = m7.b_2.a(module);
        this.sessionManagerProvider = m7.g_2.a(module);
        // DoubleCheck makes the provider compute its value at most once, on the first get(), and
        // return that same value afterwards, including across threads.
        this.firebasePerformanceProvider = DoubleCheck.provider(k7.g_2.a(this.firebaseAppProvider, this.remoteConfigComponentProvider, this.installationsProvider, this.transportFactoryProvider, this.remoteConfigManagerProvider, this.configResolverProvider, this.sessionManagerProvider));
    }

    @Override
    public k7.e_2 a() {
        return this.firebasePerformanceProvider.get();
    }

    public static final class Builder {
        /**
         * Stays null until firebasePerformanceModule() is called; build() checks for that.
         */
        private m7.a_2 firebasePerformanceModule;

        private Builder() {
        }

        /**
         * A module must have been passed to firebasePerformanceModule() first. Each call builds a new
         * component around that module.
         */
        public l7.b_2 build() {
            // With no module set, this throws IllegalStateException naming m7.a_2, so a component
            // is never built around a null module.
            Preconditions.checkBuilderRequirement(this.firebasePerformanceModule, m7.a_2.class);
            return new DaggerPerformanceComponent(this.firebasePerformanceModule);
        }

        public Builder firebasePerformanceModule(m7.a_2 module) {
            // A null module is rejected here with a NullPointerException rather than later in
            // build().
            this.firebasePerformanceModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}

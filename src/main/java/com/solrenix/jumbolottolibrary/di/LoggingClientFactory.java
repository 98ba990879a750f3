package com.solrenix.jumbolottolibrary.di;

import com.chuckerteam.chucker.api.b;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.a0;

/**
 * Takes an existing a0 and returns the a0 built by addChuckerInterceptor, which also receives the
 * b instance and the debug flag.
 */
public final class LoggingClientFactory implements Factory<a0> {
    private final NetworkingModule module;
    private final Provider<a0> clientProvider;
    private final Provider<b> chuckerProvider;
    private final Provider<Boolean> debugProvider;

    public LoggingClientFactory(NetworkingModule module, Provider<a0> clientProvider, Provider<b> chuckerProvider, Provider<Boolean> debugProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.chuckerProvider = chuckerProvider;
        this.debugProvider = debugProvider;
    }

    public static LoggingClientFactory create(NetworkingModule module, Provider<a0> clientProvider, Provider<b> chuckerProvider, Provider<Boolean> debugProvider) {
        return new LoggingClientFactory(module, clientProvider, chuckerProvider, debugProvider);
    }

    public static a0 provideLoggingClient(NetworkingModule module, a0 client, b chucker, boolean debug) {
        a0 loggingClient = module.addChuckerInterceptor(client, chucker, debug);
        Preconditions.checkNotNullFromProvides(loggingClient);
        return loggingClient;
    }

    /**
     * If clientProvider resolved to this factory, get() would recurse without end. A null debug
     * Boolean throws on unboxing.
     */
    @Override
    public a0 get() {
        return provideLoggingClient(this.module, this.clientProvider.get(), this.chuckerProvider.get(), this.debugProvider.get().booleanValue());
    }
}

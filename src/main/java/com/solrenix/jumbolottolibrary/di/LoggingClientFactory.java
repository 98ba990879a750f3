/*
 * Dagger factory that sits between an upstream OkHttpClient binding and its consumers. get()
 * resolves the client, the interceptor and the flag, then hands all three to
 * NetworkingModule.addChuckerInterceptor. Nothing is cached, so each get() resolves the upstream
 * client again.
 */
package com.solrenix.jumbolottolibrary.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Takes an existing OkHttpClient and returns the OkHttpClient built by addChuckerInterceptor, which also receives the
 * ChuckerInterceptor instance and the debug flag.
 */
public final class LoggingClientFactory implements Factory<OkHttpClient> {
    private final NetworkingModule module;
    /**
     * Must resolve to a different OkHttpClient binding than this factory's own, or get() would
     * call itself without end.
     */
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<ChuckerInterceptor> chuckerProvider;
    /**
     * Unboxed with booleanValue() in get(), so a null Boolean throws NullPointerException before
     * the module runs.
     */
    private final Provider<Boolean> debugProvider;

    public LoggingClientFactory(NetworkingModule module, Provider<OkHttpClient> clientProvider, Provider<ChuckerInterceptor> chuckerProvider, Provider<Boolean> debugProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.chuckerProvider = chuckerProvider;
        this.debugProvider = debugProvider;
    }

    public static LoggingClientFactory create(NetworkingModule module, Provider<OkHttpClient> clientProvider, Provider<ChuckerInterceptor> chuckerProvider, Provider<Boolean> debugProvider) {
        return new LoggingClientFactory(module, clientProvider, chuckerProvider, debugProvider);
    }

    public static OkHttpClient provideLoggingClient(NetworkingModule module, OkHttpClient client, ChuckerInterceptor chucker, boolean debug) {
        OkHttpClient loggingClient = module.addChuckerInterceptor(client, chucker, debug);
        // Throws NullPointerException if addChuckerInterceptor returns null, so a null client is
        // never injected.
        Preconditions.checkNotNullFromProvides(loggingClient);
        return loggingClient;
    }

    @Override
    public OkHttpClient get() {
        return provideLoggingClient(this.module, this.clientProvider.get(), this.chuckerProvider.get(), this.debugProvider.get().booleanValue());
    }
}

package com.solrenix.jumbolottolibrary.di;

import com.chuckerteam.chucker.api.b;
import com.solrenix.util.networking.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.a0;

/**
 * Builds the base a0 via createChuckerHttpClient from two timeouts, the UserAgentInterceptor and
 * the b instance.
 */
public final class ConfiguredClientFactory implements Factory<a0> {
    private final NetworkingModule module;
    private final Provider<Integer> connectTimeoutProvider;
    private final Provider<Integer> readTimeoutProvider;
    private final Provider<UserAgentInterceptor> networkClientProvider;
    private final Provider<b> chuckerProvider;

    public ConfiguredClientFactory(NetworkingModule module, Provider<Integer> connectTimeoutProvider, Provider<Integer> readTimeoutProvider, Provider<UserAgentInterceptor> networkClientProvider, Provider<b> chuckerProvider) {
        this.module = module;
        this.connectTimeoutProvider = connectTimeoutProvider;
        this.readTimeoutProvider = readTimeoutProvider;
        this.networkClientProvider = networkClientProvider;
        this.chuckerProvider = chuckerProvider;
    }

    public static ConfiguredClientFactory create(NetworkingModule module, Provider<Integer> connectTimeoutProvider, Provider<Integer> readTimeoutProvider, Provider<UserAgentInterceptor> networkClientProvider, Provider<b> chuckerProvider) {
        return new ConfiguredClientFactory(module, connectTimeoutProvider, readTimeoutProvider, networkClientProvider, chuckerProvider);
    }

    /**
     * Both timeouts are int, so swapping them would compile without complaint. Connect comes
     * first, then read.
     */
    public static a0 provideClient(NetworkingModule module, int connectTimeout, int readTimeout, UserAgentInterceptor networkClient, b chucker) {
        a0 client = module.createChuckerHttpClient(connectTimeout, readTimeout, networkClient, chucker);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public a0 get() {
        // Both Integer providers are unboxed with intValue(), so a null timeout throws
        // NullPointerException here.
        return provideClient(this.module, this.connectTimeoutProvider.get().intValue(), this.readTimeoutProvider.get().intValue(), this.networkClientProvider.get(), this.chuckerProvider.get());
    }
}

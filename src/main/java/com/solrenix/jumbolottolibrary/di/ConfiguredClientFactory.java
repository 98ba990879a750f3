/*
 * Dagger factory for the base OkHttpClient. It takes the connect and read timeouts, a
 * UserAgentInterceptor and a ChuckerInterceptor from their providers and hands them, in that
 * order, to NetworkingModule.createChuckerHttpClient. No client is kept between calls.
 */
package com.solrenix.jumbolottolibrary.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.solrenix.util.networking.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds the base OkHttpClient via createChuckerHttpClient from two timeouts, the UserAgentInterceptor and
 * the ChuckerInterceptor instance.
 */
public final class ConfiguredClientFactory implements Factory<OkHttpClient> {
    private final NetworkingModule module;
    /**
     * The connect timeout is passed first and the read timeout second. Both providers have the
     * type Provider<Integer>, so swapping them in create() would still compile and quietly
     * exchange the two values.
     */
    private final Provider<Integer> connectTimeoutProvider;
    private final Provider<Integer> readTimeoutProvider;
    /**
     * Supplies the UserAgentInterceptor that becomes the third argument to
     * createChuckerHttpClient.
     */
    private final Provider<UserAgentInterceptor> networkClientProvider;
    private final Provider<ChuckerInterceptor> chuckerProvider;

    public ConfiguredClientFactory(NetworkingModule module, Provider<Integer> connectTimeoutProvider, Provider<Integer> readTimeoutProvider, Provider<UserAgentInterceptor> networkClientProvider, Provider<ChuckerInterceptor> chuckerProvider) {
        this.module = module;
        this.connectTimeoutProvider = connectTimeoutProvider;
        this.readTimeoutProvider = readTimeoutProvider;
        this.networkClientProvider = networkClientProvider;
        this.chuckerProvider = chuckerProvider;
    }

    public static ConfiguredClientFactory create(NetworkingModule module, Provider<Integer> connectTimeoutProvider, Provider<Integer> readTimeoutProvider, Provider<UserAgentInterceptor> networkClientProvider, Provider<ChuckerInterceptor> chuckerProvider) {
        return new ConfiguredClientFactory(module, connectTimeoutProvider, readTimeoutProvider, networkClientProvider, chuckerProvider);
    }

    public static OkHttpClient provideClient(NetworkingModule module, int connectTimeout, int readTimeout, UserAgentInterceptor networkClient, ChuckerInterceptor chucker) {
        OkHttpClient client = module.createChuckerHttpClient(connectTimeout, readTimeout, networkClient, chucker);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        // Both Integer values are unboxed with intValue(), so a null from either timeout provider
        // throws NullPointerException. The units of the numbers are whatever
        // createChuckerHttpClient applies to them.
        return provideClient(this.module, this.connectTimeoutProvider.get().intValue(), this.readTimeoutProvider.get().intValue(), this.networkClientProvider.get(), this.chuckerProvider.get());
    }
}

/*
 * Dagger factory for the OkHttp client. Each get pulls fresh values from all four providers,
 * unboxes the Integer and Boolean values, and passes them to NetworkingModule.createHttpClient. A
 * null Integer or Boolean from a provider throws NullPointerException at unboxing, before
 * createHttpClient runs.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.util.networking.UserAgentInterceptor;

import javax.inject.Provider;

/**
 * Supplies the okhttp3.OkHttpClient client from the module's createHttpClient. The timeout, retry count,
 * user agent interceptor and logging flag come from providers.
 */
public final class ProvideHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
    private final NetworkingModule module;
    /**
     * Passed as the timeout argument; its unit is set by createHttpClient.
     */
    private final Provider<Integer> timeoutProvider;
    private final Provider<Integer> retryCountProvider;
    /**
     * Supplies the UserAgentInterceptor handed to createHttpClient.
     */
    private final Provider<UserAgentInterceptor> networkHelperProvider;
    private final Provider<Boolean> loggingEnabledProvider;

    public ProvideHttpClientFactory(NetworkingModule module, Provider<Integer> timeoutProvider, Provider<Integer> retryCountProvider, Provider<UserAgentInterceptor> networkHelperProvider, Provider<Boolean> loggingEnabledProvider) {
        this.module = module;
        this.timeoutProvider = timeoutProvider;
        this.retryCountProvider = retryCountProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.loggingEnabledProvider = loggingEnabledProvider;
    }

    @Override
    public okhttp3.OkHttpClient get() {
        // Arguments follow createHttpClient's parameters: timeout, retry count, interceptor,
        // logging flag. Timeout and retry count are both int, so swapping them would still compile
        // and would quietly miswire the client.
        return provideHttpClient(module, timeoutProvider.get().intValue(), retryCountProvider.get().intValue(), networkHelperProvider.get(), loggingEnabledProvider.get().booleanValue());
    }

    public static ProvideHttpClientFactory create(NetworkingModule module, Provider<Integer> timeoutProvider, Provider<Integer> retryCountProvider, Provider<UserAgentInterceptor> networkHelperProvider, Provider<Boolean> loggingEnabledProvider) {
        return new ProvideHttpClientFactory(module, timeoutProvider, retryCountProvider, networkHelperProvider, loggingEnabledProvider);
    }

    public static okhttp3.OkHttpClient provideHttpClient(NetworkingModule instance, int timeout, int retryCount, UserAgentInterceptor userAgentInterceptor, boolean loggingEnabled) {
        okhttp3.OkHttpClient client = instance.createHttpClient(timeout, retryCount, userAgentInterceptor, loggingEnabled);
        // Throws if createHttpClient returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}

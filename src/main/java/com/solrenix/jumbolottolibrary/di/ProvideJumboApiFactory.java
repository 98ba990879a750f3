/*
 * Supplies JumboApi through NetworkingModule.createJumboApi, applied to the Retrofit object
 * fetched from the provider on each get. The result must be non-null, or checkNotNullFromProvides
 * throws.
 */
package com.solrenix.jumbolottolibrary.di;

import app.api.JumboApi;

import javax.inject.Provider;

/**
 * Supplies JumboApi, built by the module's createCoreApi on the Retrofit instance from
 * retrofitProvider.
 */
public final class ProvideJumboApiFactory implements dagger.internal.Factory<JumboApi> {
    private final NetworkingModule module;
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ProvideJumboApiFactory(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public JumboApi get() {
        // Fetching Retrofit here resolves its whole provider chain, down to the HTTP client, on
        // each get unless those bindings are scoped.
        return provideJumboApi(module, retrofitProvider.get());
    }

    public static ProvideJumboApiFactory create(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ProvideJumboApiFactory(module, retrofitProvider);
    }

    public static JumboApi provideJumboApi(NetworkingModule instance, retrofit2.Retrofit retrofit) {
        JumboApi api = instance.createJumboApi(retrofit);
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}

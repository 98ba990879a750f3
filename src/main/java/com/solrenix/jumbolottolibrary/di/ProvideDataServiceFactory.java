package com.solrenix.jumbolottolibrary.di;

import app.api.JumboApi;

import javax.inject.Provider;

/**
 * Supplies JumboApi, built by the module's createCoreApi on the Retrofit instance from
 * retrofitProvider.
 */
public final class ProvideDataServiceFactory implements dagger.internal.Factory<JumboApi> {
    private final NetworkingModule module;
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ProvideDataServiceFactory(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public JumboApi get() {
        return provideDataService(module, retrofitProvider.get());
    }

    public static ProvideDataServiceFactory create(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ProvideDataServiceFactory(module, retrofitProvider);
    }

    public static JumboApi provideDataService(NetworkingModule instance, retrofit2.Retrofit retrofit) {
        JumboApi api = instance.createJumboApi(retrofit);
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}

package com.solrenix.jumbolottolibrary.di;

import app.api.SegmentResetApi;

import javax.inject.Provider;

/**
 * Supplies SegmentResetApi from the module's createFakeSegmentApi, built on the Retrofit instance
 * from retrofitProvider.
 */
public final class ProvideApiServiceFactory implements dagger.internal.Factory<SegmentResetApi> {
    private final NetworkingModule module;
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ProvideApiServiceFactory(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SegmentResetApi get() {
        return provideApiService(module, retrofitProvider.get());
    }

    public static ProvideApiServiceFactory create(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ProvideApiServiceFactory(module, retrofitProvider);
    }

    public static SegmentResetApi provideApiService(NetworkingModule instance, retrofit2.Retrofit retrofit) {
        SegmentResetApi api = instance.createSegmentResetApi(retrofit);
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}

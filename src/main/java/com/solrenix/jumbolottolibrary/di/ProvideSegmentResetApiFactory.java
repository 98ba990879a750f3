/*
 * Dagger factory that supplies SegmentResetApi, made by NetworkingModule.createSegmentResetApi
 * from the Retrofit instance its provider returns on each get. It has the same shape as the other
 * API factories here and differs only in the module method it calls.
 */
package com.solrenix.jumbolottolibrary.di;

import app.api.SegmentResetApi;

import javax.inject.Provider;

public final class ProvideSegmentResetApiFactory implements dagger.internal.Factory<SegmentResetApi> {
    private final NetworkingModule module;
    /**
     * Queried on every get, so this API is built on whatever Retrofit that binding yields at the
     * time.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ProvideSegmentResetApiFactory(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SegmentResetApi get() {
        return provideSegmentResetApi(module, retrofitProvider.get());
    }

    public static ProvideSegmentResetApiFactory create(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ProvideSegmentResetApiFactory(module, retrofitProvider);
    }

    public static SegmentResetApi provideSegmentResetApi(NetworkingModule instance, retrofit2.Retrofit retrofit) {
        SegmentResetApi api = instance.createSegmentResetApi(retrofit);
        // A null SegmentResetApi from the module is rejected here rather than injected.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}

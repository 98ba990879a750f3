/*
 * Dagger factory that supplies PlacementApi, created by NetworkingModule.createRecommendApi from
 * the Retrofit instance fetched on each get.
 */
package com.solrenix.jumbolottolibrary.di;

import app.api.PlacementApi;

import javax.inject.Provider;

public final class ProvideRecommendApiFactory implements dagger.internal.Factory<PlacementApi> {
    private final NetworkingModule module;
    /**
     * Supplies the Retrofit instance that createRecommendApi builds the API on.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ProvideRecommendApiFactory(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PlacementApi get() {
        return provideRecommendApi(module, retrofitProvider.get());
    }

    public static ProvideRecommendApiFactory create(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ProvideRecommendApiFactory(module, retrofitProvider);
    }

    public static PlacementApi provideRecommendApi(NetworkingModule instance, retrofit2.Retrofit retrofit) {
        PlacementApi api = instance.createRecommendApi(retrofit);
        // checkNotNullFromProvides throws if createRecommendApi returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}

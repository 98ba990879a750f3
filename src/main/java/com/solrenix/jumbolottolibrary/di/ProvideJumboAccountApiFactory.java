/*
 * Dagger factory that supplies MigrationApi, built by NetworkingModule.createJumboAccountApi from
 * the Retrofit instance fetched on each get. It reads the same Retrofit binding as the other API
 * factories in this package, so changes to how Retrofit is assembled affect this API too.
 */
package com.solrenix.jumbolottolibrary.di;

import app.api.MigrationApi;

import javax.inject.Provider;

public final class ProvideJumboAccountApiFactory implements dagger.internal.Factory<MigrationApi> {
    private final NetworkingModule module;
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ProvideJumboAccountApiFactory(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MigrationApi get() {
        return provideJumboAccountApi(module, retrofitProvider.get());
    }

    public static ProvideJumboAccountApiFactory create(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ProvideJumboAccountApiFactory(module, retrofitProvider);
    }

    public static MigrationApi provideJumboAccountApi(NetworkingModule instance, retrofit2.Retrofit retrofit) {
        MigrationApi api = instance.createJumboAccountApi(retrofit);
        // Throws if createJumboAccountApi returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}

package com.solrenix.jumbolottolibrary.di;

import app.api.AdminApi;

import javax.inject.Provider;

/**
 * Supplies AdminApi, built by the module's createAdminApi on the Retrofit instance from
 * retrofitProvider.
 */
public final class ProvideCustomApiFactory implements dagger.internal.Factory<AdminApi> {
    private final NetworkingModule module;
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ProvideCustomApiFactory(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AdminApi get() {
        return provideCustomApi(module, retrofitProvider.get());
    }

    public static ProvideCustomApiFactory create(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ProvideCustomApiFactory(module, retrofitProvider);
    }

    public static AdminApi provideCustomApi(NetworkingModule instance, retrofit2.Retrofit retrofit) {
        AdminApi api = instance.createJumboAdminApi(retrofit);
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}

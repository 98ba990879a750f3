/*
 * Dagger factory that supplies AdminApi by calling NetworkingModule.createJumboAdminApi on the
 * Retrofit instance its provider returns at each get.
 */
package com.solrenix.jumbolottolibrary.di;

import app.api.AdminApi;

import javax.inject.Provider;

public final class ProvideJumboAdminApiFactory implements dagger.internal.Factory<AdminApi> {
    private final NetworkingModule module;
    /**
     * Queried on every get; whether the same Retrofit comes back depends on that binding's scope.
     */
    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ProvideJumboAdminApiFactory(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AdminApi get() {
        return provideJumboAdminApi(module, retrofitProvider.get());
    }

    public static ProvideJumboAdminApiFactory create(NetworkingModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ProvideJumboAdminApiFactory(module, retrofitProvider);
    }

    public static AdminApi provideJumboAdminApi(NetworkingModule instance, retrofit2.Retrofit retrofit) {
        AdminApi api = instance.createJumboAdminApi(retrofit);
        // A null from createJumboAdminApi is rejected here rather than injected.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}

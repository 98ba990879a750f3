package com.solrenix.jumbolottolibrary.di;

import javax.inject.Provider;

/**
 * The value comes from the module's createMoshiConverterFactory, using the Moshi instance from
 * moshiProvider. Its retrofit2.h_2.a type is the one ProvideRetrofitFactory takes as
 * callAdapterFactory.
 */
public final class ProvideCallAdapterFactory implements dagger.internal.Factory<retrofit2.h_2.a> {
    private final NetworkingModule module;
    private final Provider<com.squareup.moshi.p> moshiProvider;

    public ProvideCallAdapterFactory(NetworkingModule module, Provider<com.squareup.moshi.p> moshiProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public retrofit2.h_2.a get() {
        return provideCallAdapterFactory(module, moshiProvider.get());
    }

    public static ProvideCallAdapterFactory create(NetworkingModule module, Provider<com.squareup.moshi.p> moshiProvider) {
        return new ProvideCallAdapterFactory(module, moshiProvider);
    }

    public static retrofit2.h_2.a provideCallAdapterFactory(NetworkingModule instance, com.squareup.moshi.p moshi) {
        retrofit2.h_2.a factory = instance.createMoshiConverterFactory(moshi);
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}

/*
 * Dagger factory that turns the Moshi instance into a Retrofit converter factory through
 * NetworkingModule.createMoshiConverterFactory, fetching Moshi again on each get. The Moshi type
 * read here is the one ProvideMoshiFactory supplies.
 */
package com.solrenix.jumbolottolibrary.di;

import javax.inject.Provider;

/**
 * The value comes from the module's createMoshiConverterFactory, using the Moshi instance from
 * moshiProvider. Its retrofit2.Converter.Factory type is the one ProvideRetrofitFactory takes as
 * callAdapterFactory.
 */
public final class ProvideMoshiConverterFactoryFactory implements dagger.internal.Factory<retrofit2.Converter.Factory> {
    private final NetworkingModule module;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public ProvideMoshiConverterFactoryFactory(NetworkingModule module, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public retrofit2.Converter.Factory get() {
        return provideMoshiConverterFactory(module, moshiProvider.get());
    }

    public static ProvideMoshiConverterFactoryFactory create(NetworkingModule module, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        return new ProvideMoshiConverterFactoryFactory(module, moshiProvider);
    }

    public static retrofit2.Converter.Factory provideMoshiConverterFactory(NetworkingModule instance, com.squareup.moshi.Moshi moshi) {
        retrofit2.Converter.Factory factory = instance.createMoshiConverterFactory(moshi);
        // A null factory from the module throws here instead of reaching Retrofit setup.
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}

package com.solrenix.jumbolottolibrary.di;

import javax.inject.Provider;

/**
 * The value comes from the module's createMoshiConverterFactory, using the Moshi instance from
 * moshiProvider. Its retrofit2.Converter.Factory type is the one ProvideRetrofitFactory takes as
 * callAdapterFactory.
 */
public final class ProvideCallAdapterFactory implements dagger.internal.Factory<retrofit2.Converter.Factory> {
    private final NetworkingModule module;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public ProvideCallAdapterFactory(NetworkingModule module, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public retrofit2.Converter.Factory get() {
        return provideCallAdapterFactory(module, moshiProvider.get());
    }

    public static ProvideCallAdapterFactory create(NetworkingModule module, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        return new ProvideCallAdapterFactory(module, moshiProvider);
    }

    public static retrofit2.Converter.Factory provideCallAdapterFactory(NetworkingModule instance, com.squareup.moshi.Moshi moshi) {
        retrofit2.Converter.Factory factory = instance.createMoshiConverterFactory(moshi);
        dagger.internal.Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}

package com.solrenix.jumbolottolibrary.di;

/**
 * Supplies the module's Moshi instance and needs no other input.
 */
public final class ProvideMoshiFactory implements dagger.internal.Factory<com.squareup.moshi.p> {
    private final NetworkingModule module;

    public ProvideMoshiFactory(NetworkingModule module) {
        this.module = module;
    }

    @Override
    public com.squareup.moshi.p get() {
        return provideMoshi(module);
    }

    public static ProvideMoshiFactory create(NetworkingModule module) {
        return new ProvideMoshiFactory(module);
    }

    public static com.squareup.moshi.p provideMoshi(NetworkingModule instance) {
        com.squareup.moshi.p moshi = instance.provideMoshi();
        dagger.internal.Preconditions.checkNotNullFromProvides(moshi);
        return moshi;
    }
}

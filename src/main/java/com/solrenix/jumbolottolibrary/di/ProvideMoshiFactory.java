/*
 * Dagger factory that supplies Moshi from NetworkingModule.provideMoshi, with no other inputs.
 * Each get calls the module again, so whether one instance is shared depends on the module or a
 * scope. A null result throws.
 */
package com.solrenix.jumbolottolibrary.di;

public final class ProvideMoshiFactory implements dagger.internal.Factory<com.squareup.moshi.Moshi> {
    private final NetworkingModule module;

    public ProvideMoshiFactory(NetworkingModule module) {
        this.module = module;
    }

    @Override
    public com.squareup.moshi.Moshi get() {
        return provideMoshi(module);
    }

    public static ProvideMoshiFactory create(NetworkingModule module) {
        return new ProvideMoshiFactory(module);
    }

    public static com.squareup.moshi.Moshi provideMoshi(NetworkingModule instance) {
        com.squareup.moshi.Moshi moshi = instance.provideMoshi();
        dagger.internal.Preconditions.checkNotNullFromProvides(moshi);
        return moshi;
    }
}

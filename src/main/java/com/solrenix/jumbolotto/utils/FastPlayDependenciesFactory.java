/*
 * Builds a new FastPlayDependencies each time get is called. The cart and offers managers are
 * taken from their providers immediately, while the CartItemBuilder provider is wrapped in a
 * DoubleCheck lazy, so that builder is only requested when first needed and then kept by that
 * Lazy. create and the constructor only store the providers; newInstance is the direct path when
 * the values are already at hand.
 */
package com.solrenix.jumbolotto.utils;

import com.solrenix.jumbolotto.components.ticket.creation.components.util.CartItemBuilder;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory that produces FastPlayDependencies.
 */
public final class FastPlayDependenciesFactory implements Factory<FastPlayDependencies> {

    private final javax.inject.Provider<CartItemBuilder> creationProvider;

    private final javax.inject.Provider<CartManager> cartManagerProvider;

    private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;

    public FastPlayDependenciesFactory(javax.inject.Provider<CartItemBuilder> creationProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
        this.creationProvider = creationProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.productOffersManagerProvider = productOffersManagerProvider;
    }

    public static FastPlayDependenciesFactory create(javax.inject.Provider<CartItemBuilder> creationProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
        return new FastPlayDependenciesFactory(creationProvider, cartManagerProvider, productOffersManagerProvider);
    }

    public static FastPlayDependencies newInstance(Lazy<CartItemBuilder> creationProvider, CartManager cartManager, ProductOffersManager productOffersManager) {
        return new FastPlayDependencies(creationProvider, cartManager, productOffersManager);
    }

    @Override
    public FastPlayDependencies get() {
        // Each call makes a new instance with its own Lazy, which calls creationProvider at most
        // once.
        return newInstance(DoubleCheck.lazy(creationProvider), cartManagerProvider.get(), productOffersManagerProvider.get());
    }
}

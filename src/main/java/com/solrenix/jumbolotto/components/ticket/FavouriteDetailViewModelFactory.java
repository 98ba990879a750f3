/*
 * Builds FavouriteDetailViewModel instances for the injector. Each get() wraps the three providers
 * in new DoubleCheck.lazy handles, so the view model receives Lazy values and each dependency is
 * only fetched from its provider on the first get() of that handle. A second get() creates fresh
 * handles and a separate view model.
 */
package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolottolibrary.components.CartManager;

import app.api.JumboApi;

import com.solrenix.util.cache.Cache;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteDetailViewModelFactory implements Factory<FavouriteDetailViewModel> {
    private final Provider<JumboApi> apiProvider;

    private final Provider<CartManager> cartManagerProvider;

    private final Provider<Cache> cacheProvider;

    public FavouriteDetailViewModelFactory(Provider<JumboApi> apiProvider, Provider<CartManager> cartManagerProvider,
            Provider<Cache> cacheProvider) {
        this.apiProvider = apiProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public FavouriteDetailViewModel get() {
        // Lazy handles are not shared between calls, so two view models built here never share a
        // cached dependency through their Lazy wrappers.
        return newInstance(DoubleCheck.lazy(apiProvider), DoubleCheck.lazy(cartManagerProvider), DoubleCheck.lazy(cacheProvider));
    }

    public static FavouriteDetailViewModelFactory create(Provider<JumboApi> apiProvider,
            Provider<CartManager> cartManagerProvider, Provider<Cache> cacheProvider) {
        return new FavouriteDetailViewModelFactory(apiProvider, cartManagerProvider, cacheProvider);
    }

    /**
     * Skips the providers entirely, so callers that already hold Lazy values can build the view
     * model directly with the same constructor get() uses.
     */
    public static FavouriteDetailViewModel newInstance(Lazy<JumboApi> api,
            Lazy<CartManager> cartManager, Lazy<Cache> cache) {
        return new FavouriteDetailViewModel(api, cartManager, cache);
    }
}

/*
 * Supplies ClearCartViewModel objects. Each get resolves the API right away but passes the cache
 * only as a Lazy, so the cache provider is not consulted until the view model first reads from
 * that handle.
 */
package com.solrenix.jumbolotto.components.account.verification;

import app.api.JumboApi;

import com.solrenix.util.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import dagger.Lazy;

import javax.inject.Provider;

public final class ClearCartViewModel_Factory implements Factory<ClearCartViewModel> {
    private final Provider<JumboApi> apiProvider;

    private final Provider<Cache> cacheProvider;

    public ClearCartViewModel_Factory(Provider<JumboApi> apiProvider,
                                         Provider<Cache> cacheProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
    }

    public static ClearCartViewModel_Factory create(Provider<JumboApi> apiProvider,
                                                       Provider<Cache> cacheProvider) {
        return new ClearCartViewModel_Factory(apiProvider, cacheProvider);
    }

    public static ClearCartViewModel newInstance(JumboApi api, Lazy<Cache> cacheLazy) {
        return new ClearCartViewModel(api, cacheLazy);
    }

    @Override
    public ClearCartViewModel get() {
        // DoubleCheck.lazy memoizes the first value it fetches from the cache provider, so
        // repeated reads through that Lazy in one view model return the same cache. A new Lazy is
        // created on every get call.
        return newInstance(apiProvider.get(), DoubleCheck.lazy(cacheProvider));
    }
}

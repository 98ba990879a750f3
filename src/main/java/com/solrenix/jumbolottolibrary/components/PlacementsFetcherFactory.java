/*
 * Builds PlacementsFetcher for Dagger. Each get resolves the PlacementApi provider immediately and
 * wraps the Cache provider with DoubleCheck.lazy, so the cache is looked up only when the fetcher
 * first touches it and is then reused by that fetcher. Every call returns a new fetcher.
 */
package com.solrenix.jumbolottolibrary.components;

import app.api.PlacementApi;

import com.solrenix.util.cache.Cache;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacementsFetcherFactory implements Factory<PlacementsFetcher> {
    private final Provider<PlacementApi> apiProvider;

    private final Provider<Cache> cacheProvider;

    public PlacementsFetcherFactory(Provider<PlacementApi> apiProvider, Provider<Cache> cacheProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
    }

    public static PlacementsFetcherFactory create(Provider<PlacementApi> apiProvider, Provider<Cache> cacheProvider) {
        return new PlacementsFetcherFactory(apiProvider, cacheProvider);
    }

    public static PlacementsFetcher newInstance(PlacementApi api, Lazy<Cache> cache) {
        return new PlacementsFetcher(api, cache);
    }

    @Override
    public PlacementsFetcher get() {
        return newInstance(apiProvider.get(), DoubleCheck.lazy(cacheProvider));
    }
}

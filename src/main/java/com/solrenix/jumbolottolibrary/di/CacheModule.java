/*
 * Builds two adapters for the caching layer: a lookup that turns a TaskCache subtype into an
 * instance through a map of providers, and an accessor that reports the customer id and region.
 * Both methods are static and return anonymous classes that capture their arguments. Each call to
 * the accessor reads the managers again, so later changes in the managers show up in later cache
 * keys.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.services.cache.ApiCacheKey;
import com.solrenix.util.networking.retrofit.tasks.caching.TaskCache;

import java.util.Map;

import javax.inject.Provider;

/**
 * A module that hooks up our custom cache logic.
 */
public abstract class CacheModule {

    static TaskCache.Lookup createCacheLookup(Map<Class<? extends TaskCache>, Provider<TaskCache>> map) {
        return new TaskCache.Lookup() {
            @Override
            public TaskCache lookup(Class<? extends TaskCache> type) {
                // A type with no map entry fails with IllegalArgumentException naming the class's
                // simple name.
                Provider<TaskCache> provider = map.get(type);
                if (provider == null) {
                    throw new IllegalArgumentException("Not found: " + type.getSimpleName());
                }
                // The provider is asked on every lookup, so whether the same cache comes back each
                // time depends on how that provider is scoped.
                TaskCache cache = provider.get();
                // A provider that returns null raises the same error, so lookup never hands null
                // to its caller.
                if (cache == null) {
                    throw new IllegalArgumentException("Not found: " + type.getSimpleName());
                }
                return cache;
            }
        };
    }

    static ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor createCacheKeyProvider(
            CustomerDataManager customerDataManager, SubvariantManager subvariantManager) {
        return new ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor() {
            @Override
            public String getCustomerId() {
                return customerDataManager.getCustomerId();
            }

            @Override
            public String getRegion() {
                // The region reported for cache keys is whatever subvariantManager.getSubvariant
                // returns at that moment.
                return subvariantManager.getSubvariant();
            }
        };
    }
}

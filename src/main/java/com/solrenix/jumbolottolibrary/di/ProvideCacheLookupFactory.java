/*
 * Dagger factory that turns a map from TaskCache subclass to provider into a TaskCache.Lookup
 * through CacheModule.createCacheLookup. The map is fetched on each get and captured by the
 * lookup. A missing entry therefore throws IllegalArgumentException later, when that type is
 * looked up, not here.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.util.networking.retrofit.tasks.caching.TaskCache;

import java.util.Map;

import javax.inject.Provider;

public final class ProvideCacheLookupFactory implements dagger.internal.Factory<TaskCache.Lookup> {
    private final Provider<Map<Class<? extends TaskCache>, Provider<TaskCache>>> mapProvider;

    public ProvideCacheLookupFactory(Provider<Map<Class<? extends TaskCache>, Provider<TaskCache>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public TaskCache.Lookup get() {
        return provideCacheLookup(mapProvider.get());
    }

    public static ProvideCacheLookupFactory create(Provider<Map<Class<? extends TaskCache>, Provider<TaskCache>>> mapProvider) {
        return new ProvideCacheLookupFactory(mapProvider);
    }

    /**
     * An empty map still produces a lookup; every call to it then throws.
     */
    public static TaskCache.Lookup provideCacheLookup(Map<Class<? extends TaskCache>, Provider<TaskCache>> map) {
        TaskCache.Lookup lookup = CacheModule.createCacheLookup(map);
        dagger.internal.Preconditions.checkNotNullFromProvides(lookup);
        return lookup;
    }
}

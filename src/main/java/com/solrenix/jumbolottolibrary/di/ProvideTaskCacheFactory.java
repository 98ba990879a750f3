package com.solrenix.jumbolottolibrary.di;

import com.solrenix.util.networking.retrofit.tasks.caching.TaskCache;

import java.util.Map;

import k.a.a;

/**
 * Wraps the map of TaskCache providers in a CacheModule lookup. No module instance is needed
 * because createCacheLookup is static.
 */
public final class ProvideTaskCacheFactory implements dagger.internal.e_2<TaskCache.Lookup> {
    private final a<Map<Class<? extends TaskCache>, a<TaskCache>>> mapProvider;

    public ProvideTaskCacheFactory(a<Map<Class<? extends TaskCache>, a<TaskCache>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public TaskCache.Lookup get() {
        return provideTaskCache(mapProvider.get());
    }

    public static ProvideTaskCacheFactory create(a<Map<Class<? extends TaskCache>, a<TaskCache>>> mapProvider) {
        return new ProvideTaskCacheFactory(mapProvider);
    }

    /**
     * An empty or incomplete map is accepted here. Unknown types fail only when they are looked
     * up.
     */
    public static TaskCache.Lookup provideTaskCache(Map<Class<? extends TaskCache>, a<TaskCache>> map) {
        TaskCache.Lookup lookup = CacheModule.createCacheLookup(map);
        dagger.internal.j_2.d(lookup);
        return lookup;
    }
}

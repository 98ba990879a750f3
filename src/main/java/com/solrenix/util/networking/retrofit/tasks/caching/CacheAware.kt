package com.solrenix.util.networking.retrofit.tasks.caching

import com.solrenix.util.cache.CacheKey
import com.solrenix.util.networking.retrofit.tasks.TaskCall

/**
 * A call that knows its [cache] key and can be answered from the cache.
 */
interface CacheAware<T> {

    val cache: CacheKey<T>

    /**
     * A call answered from the cache when it holds a value, and from the server otherwise.
     */
    fun cachedIfAvailable(): TaskCall<T>

    /**
     * A call answered from the cache only, failing when it holds no value.
     */
    fun forceCache(): TaskCall<T>
}

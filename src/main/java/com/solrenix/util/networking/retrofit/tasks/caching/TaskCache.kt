package com.solrenix.util.networking.retrofit.tasks.caching

import com.solrenix.util.networking.retrofit.tasks.caching.locator.CacheLocator
import java.lang.reflect.Method

/**
 * Builds the cache key data for calls of a service method annotated with [Caching].
 */
interface TaskCache {

    /**
     * The key data for a call of [method] with the arguments [args].
     */
    fun buildKey(args: Array<Any?>?, method: Method): Any

    /**
     * Finds the [TaskCache] instance of a given type, as named by [Caching.value].
     */
    interface Lookup : CacheLocator
}

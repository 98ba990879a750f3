package com.solrenix.util.networking.retrofit.tasks.caching.locator

import com.solrenix.util.networking.retrofit.tasks.caching.TaskCache

/**
 * Finds the [TaskCache] instance of a given type.
 */
interface CacheLocator {
    fun lookup(type: Class<out TaskCache>): TaskCache
}

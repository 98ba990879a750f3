package com.solrenix.util.networking.retrofit.tasks.caching

import com.solrenix.util.cache.CacheKey
import com.solrenix.util.networking.retrofit.tasks.TaskCall

/**
 * A subinterface of [TaskCall] that also allows configuring some cache behaviors
 *
 * @see CachingTaskCall.skipCache
 * @see CachingTaskCall.invalidate
 * @see CachingTaskCall.withBehavior
 */
interface CachingTaskCall<T> {
    /**
     * The [CacheKey] associated with this call.
     */
    val cache: CacheKey<T>?

    /**
     * Skip the cache. This is the same as [withSkipCache] with `true`. When the task completes,
     * this will clear the client from the cache and save the latest server response.
     *
     * @return A new [TaskCall] with this client refreshed
     */
    fun skipCache(): TaskCall<T>

    /**
     * Force a reload from the server. This will clear the client from the cache before execution
     * begins.
     *
     * @return A new [TaskCall] with this client refreshed
     */
    fun forceRefresh(): TaskCall<T>

    /**
     * Invalidates the cache key
     *
     * @see CacheKey.invalidate
     */
    fun invalidate()

    /**
     * Configure skipping the cache. When the task completes, this will clear the client from the cache
     * and save the latest server response.
     *
     * You probably want to use [skipCache]
     *
     * @param skip
     *     - `true`: Skip the cache. This is the same as [skipCache]
     *     - `false`: Do not ignore the cache. Identical to calling [preferCache]
     *     - `null`: Same as `false`.
     *
     * @return A new [TaskCall] with this client refreshed
     */
    fun withSkipCache(skip: Boolean?): TaskCall<T> =
        withBehavior(if (skip == true) CacheBehavior.Skip else CacheBehavior.IfAvailable)

    /**
     * Returns a call configured to use any available value in the cache if there is one. If not
     * available in the cache, will fall back to sending a request to the server.
     *
     * @return A new [TaskCall] with this behavior configured
     */
    fun preferCache(): TaskCall<T>

    /**
     * Appends a behavior to a caching call, for example from a serialized form of the behavior
     */
    fun withBehavior(behavior: CacheBehavior): TaskCall<T> =
        when (behavior) {
            // Skip keeps the cached value until the call completes and then stores the server
            // response, while Force clears the cache before execution begins. The when has no else
            // branch, so a new CacheBehavior constant will not compile until it is handled here.
            CacheBehavior.Skip -> skipCache()
            CacheBehavior.Force -> forceRefresh()
            // withSkipCache also lands here for both false and null, so only an explicit true
            // selects Skip.
            CacheBehavior.IfAvailable -> preferCache()
        }

    /**
     * Enum describing how to behave in relation to a cache. This is used to configure a
     * [com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall], or restore from a serialized
     * form of that config.
     */
    enum class CacheBehavior {
        /**
         * Pass to [CachingTaskCall.withBehavior] to get a TaskCall which will refresh the cache
         * from the server on completion.
         *
         * @see CachingTaskCall.skipCache
         */
        Skip,

        /**
         * Pass tp [CachingTaskCall.withBehavior] to get a TaskCall which will use the cache value if available, and
         * fall back to fetching from the server if not
         */
        IfAvailable,

        /**
         * Pass to [CachingTaskCall.withBehavior] to get a call which will forcefully refresh the client from the server
         * before execution
         */
        Force,
    }
}

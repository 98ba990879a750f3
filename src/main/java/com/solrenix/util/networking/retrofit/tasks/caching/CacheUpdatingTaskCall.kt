package com.solrenix.util.networking.retrofit.tasks.caching

/**
 * A [CachingTaskCall] for a request that changes the cached data; its response is written to the
 * cache under the same key.
 */
interface CacheUpdatingTaskCall<T> : CachingTaskCall<T>

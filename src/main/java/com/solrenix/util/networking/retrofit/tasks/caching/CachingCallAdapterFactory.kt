/*
 * Retrofit call adapters that put a cache in front of service methods whose return type is a
 * CachingTaskCall or CacheAware wrapper. The factory wraps the TaskCallAdapterFactory adapter for
 * the inner type. Each adapted call derives a CacheKey from its method's Caching annotation, the
 * CacheLocator and the call arguments. It then offers TaskCalls that read the Cache, go to the
 * network, or both, on AppDispatchers.io. Network requests that share a cache key and method name
 * are routed through one shared ControlledRunner, and non-null bodies are written back to the
 * Cache.
 */
package com.solrenix.util.networking.retrofit.tasks.caching

import com.solrenix.util.cache.Cache
import com.solrenix.util.cache.CacheKey
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.coroutines.ControlledRunner
import com.solrenix.util.networking.retrofit.tasks.TaskCall
import com.solrenix.util.networking.retrofit.tasks.TaskCallAdapterFactory
import com.solrenix.util.networking.retrofit.tasks.TaskResult
import com.solrenix.util.networking.retrofit.tasks.caching.locator.CacheLocator
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Invocation
import retrofit2.Retrofit
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

class CachingCallAdapterFactory(private val cacheKeyLocator: CacheLocator, private val objectCache: Cache) :
    CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // the next registered factory.
        if (!CachingTaskCall::class.java.isAssignableFrom(rawType) && !CacheAware::class.java.isAssignableFrom(rawType)) {
            return null
        }

        // The cast assumes a parameterized return type. For example, CachingTaskCall<User> gives
        // User, while a raw CachingTaskCall would throw ClassCastException here.
        val actualType = getParameterUpperBound(0, returnType as ParameterizedType)
        val delegateCallAdapter = TaskCallAdapterFactory.Companion.createAdapter<Any>(actualType, annotations, retrofit)
        Timber.tag(CachingCallAdapterFactory::class.java.simpleName).d("Creating adapter for response type %s", actualType)
        return createCallAdapter(delegateCallAdapter)
    }

    private fun <T> createCallAdapter(delegate: CallAdapter<T, TaskCall<T>>): CallAdapter<T, CacheAdapterCall<T>> {
        return object : CallAdapter<T, CacheAdapterCall<T>> {
            /**
             * The map is shared by every call this adapter adapts. Concurrent requests with an
             * equal ControlledRunnerKey therefore meet at the same runner's runExclusive.
             */
            private val runners = ConcurrentHashMap<ControlledRunnerKey<T>, ControlledRunner<TaskResult<T>>>()
            private val newControlledRunner = { ControlledRunner<TaskResult<T>>() }

            override fun responseType(): Type = delegate.responseType()

            override fun adapt(call: Call<T>): CacheAdapterCall<T> {
                return object : CacheAdapterCall<T> {
                    /**
                     * Retrofit tags requests built from service methods with an Invocation. The
                     * method and arguments it holds drive both the cache key and the annotation
                     * lookup, so adapt fails immediately without it.
                     */
                    private val invocation = call.request().tag(Invocation::class.java)
                        ?: throw IllegalStateException("Invocation required")
                    /**
                     * The CacheLocator entry is chosen by the class given in the method's Caching
                     * annotation value, and the lookup happens only once per adapted call.
                     */
                    private val lazyCacheKey by lazy {
                        cacheKeyLocator.lookup(CachedAnnotationCache.get(invocation.method()).value.java)
                    }
                    /**
                     * The key pairs the method's resolved response type with the locator-built key
                     * from the actual arguments. Two calls with the same method and arguments can
                     * therefore share a cached entry.
                     */
                    private val lazyCacheKeyValue by lazy {
                        val type = ResponseTypeCache.get(invocation.method())
                        val args = invocation.arguments().toTypedArray()
                        CacheKey<T>(type, lazyCacheKey.buildKey(args, invocation.method()))
                    }

                    /**
                     * A miss yields null, and a hit is wrapped by TaskResult.fromCache.
                     */
                    private fun getCachedResult(): TaskResult<T>? =
                        objectCache.get(cache)?.let { TaskResult.fromCache(it) }

                    override val cache: CacheKey<T> get() = lazyCacheKeyValue

                    /**
                     * A hit returns without any network traffic, and only a miss falls through to
                     * requestAndCache.
                     */
                    override fun cachedIfAvailable(): TaskCall<T> = object : TaskCall<T>() {
                        override suspend fun execute(): TaskResult<T> = withContext(AppDispatchers.io) {
                            getCachedResult() ?: requestAndCache()
                        }
                    }

                    override fun skipCache(): TaskCall<T> = object : TaskCall<T>() {
                        override suspend fun execute(): TaskResult<T> = withContext(AppDispatchers.io) {
                            requestAndCache()
                        }
                    }

                    override fun writeCache(): TaskCall<T> = object : TaskCall<T>() {
                        override suspend fun execute(): TaskResult<T> = withContext(AppDispatchers.io) {
                            requestAndCache()
                        }
                    }

                    /**
                     * This variant never touches the network, so a miss surfaces as
                     * NoCacheEntryException.
                     */
                    override fun forceCache(): TaskCall<T> = object : TaskCall<T>() {
                        override suspend fun execute(): TaskResult<T> = withContext(AppDispatchers.io) {
                            (getCachedResult() ?: throw NoCacheEntryException())
                        }
                    }

                    override fun invalidate() {
                        objectCache.containsKey(cache)
                    }

                    private suspend fun requestAndCache(): TaskResult<T> {
                        val method = invocation.method()
                        val key = ControlledRunnerKey(cache, method.name)
                        // If two threads both miss the lookup, putIfAbsent returns the runner
                        // stored first. Both threads then use that one instead of each using its
                        // own.
                        val runner = runners[key] ?: newControlledRunner().let { runner ->
                            runners.putIfAbsent(key, runner) ?: runner
                        }
                        return runner.runExclusive {
                            try {
                                // The delegate performs the actual request for this Retrofit call.
                                val result = delegate.adapt(call).execute()
                                // Only a non-null body is stored, kept for the duration given by
                                // the method's Caching annotation. A result without a body is
                                // still returned, but nothing is written.
                                result.bodyOrNull?.let {
                                    objectCache.put(
                                        cache,
                                        CachedAnnotationCache.get(method).duration,
                                        it,
                                    )
                                }
                                result
                            } finally {
                                // The finally block drops the entry even when the request throws,
                                // so the map only holds runners for requests still in flight.
                                runners.remove(key)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * As a data class, two keys are equal when both the cache key and the method name are equal.
     */
    private data class ControlledRunnerKey<T>(val cacheKey: CacheKey<T>, val methodName: String)

    /** [CachingTaskCall] type with an additional [writeCache] method */
    private interface CacheAdapterCall<T> : CacheUpdatingTaskCall<T>, CacheAware<T> {
        /**
         * Performs the call and writes the result to the cache, overwriting any previously cached value
         *
         * @return A new [TaskCall] which will load data from the HTTP API
         */
        fun writeCache(): TaskCall<T>

        /**
         * preferCache is served by the same cache-then-network path as cachedIfAvailable.
         */
        override fun preferCache(): TaskCall<T> = cachedIfAvailable()

        /** Clears the cached value when the call runs, then loads from the server */
        override fun forceRefresh(): TaskCall<T> = object : TaskCall<T>() {
            // invalidate runs when the returned call executes, not when forceRefresh is called. It
            // is always followed by a network request.
            override suspend fun execute(): TaskResult<T> {
                invalidate()
                return skipCache().execute()
            }
        }
    }

    /**
     * An exception thrown when no data was found in the cache for a call
     * that may only be answered from the cache.
     */
    class NoCacheEntryException : Exception()

    /** Caches the response type resolved from the generic return type of each API method */
    private object ResponseTypeCache {
        private val cache = ConcurrentHashMap<Method, Type>()

        /**
         * The check and the put are separate steps, so two threads may both resolve the same
         * method. Both compute the same type, so the second write stores an equal value.
         */
        fun get(method: Method): Type = cache[method] ?: method.genericReturnType.let {
            val actualType = getParameterUpperBound(0, it as ParameterizedType)
            cache[method] = actualType
            actualType
        }
    }

    /** Caches the [Caching] annotation of each API method */
    private object CachedAnnotationCache {
        private val cache = ConcurrentHashMap<Method, Caching>()

        /**
         * A method without the Caching annotation throws on every call, because the failure is
         * never stored in the map.
         */
        fun get(method: Method): Caching = cache[method] ?: (method.getAnnotation(Caching::class.java)
            ?: throw IllegalStateException("${Caching::class.java.name} annotation required")).also {
            cache[method] = it
        }
    }
}

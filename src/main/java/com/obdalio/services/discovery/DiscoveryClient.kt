package com.obdalio.services.discovery

import androidx.annotation.VisibleForTesting
import com.obdalio.services.discovery.dto.DiscoveryResult
import com.obdalio.services.discovery.dto.moshi.MoshiProvider
import com.obdalio.services.discovery.resolver.EndpointResolver
import com.obdalio.services.discovery.resolver.ResolutionException
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.networking.HttpLogger
import com.solrenix.util.networking.upgradeSecurity
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Resolves request paths to base URLs using discovery data.
 */
class DiscoveryClient @VisibleForTesting internal constructor(private val discoveryService: DiscoveryApi) {

    /**
     * Volatile fields are written under the lock; the volatile writes also make them visible to
     * readers outside it.
     */
    @Volatile
    private var resolver: EndpointResolver? = null

    @Volatile
    private var resolverExpiresAt: Long = 0

    private var forceRefresh = false

    private val lock = ReentrantLock()

    /**
     * The lock is held during the network fetch, so concurrent callers wait for one fetch rather
     * than each starting their own.
     */
    private val cachedResolver: EndpointResolver
        get() {
            lock.withLock {
                var resolver = resolver
                // A stale resolver is not cleared from the field. If the fetch then throws, the
                // next call still sees it as expired and tries again.
                if (resolver == null || resolverExpiresAt <= System.currentTimeMillis()) {
                    resolver = null
                }
                return resolver ?: fetchResolver()
            }
        }

    private fun fetchResolver(): EndpointResolver {
        // After reset(), "no-cache" is sent so an HTTP cache set up in create() cannot answer with
        // a stored discovery response.
        val call = discoveryService.fetchDiscovery(if (forceRefresh) "no-cache" else "")

        val response: Response<DiscoveryResult>
        try {
            response = call.execute()
        } catch (e: IOException) {
            Timber.e(e, "Network error resolving discovery data")
            throw e
        }

        if (!response.isSuccessful) {
            throw IOException("Unexpected response code ${response.code()} from discovery service")
        }

        // Cleared only after a successful response, so a failed fetch after reset() still bypasses
        // the cache on the next attempt.
        forceRefresh = false

        val discoveryResult = response.body()
        // A missing body gives an empty resolver, so every path fails with ResolutionException
        // until it expires.
        val endpoints = discoveryResult?.result() ?: ImmutableList.empty()

        val temp = EndpointResolver(endpoints)

        // Work out when the resolver result will expire
        val ttlExpiresAt: Long
        // With no Cache-Control header the result is kept for six minutes.
        if (response.headers()["Cache-Control"] == null) {
            ttlExpiresAt = System.currentTimeMillis() + fallbackTtlMillis
        } else {
            val cacheControl = CacheControl.parse(response.headers())
            // A header without a positive max-age expires the result at once, so the next call
            // fetches again. For example, max-age=300 gives now + 300000 ms.
            ttlExpiresAt = if (cacheControl.maxAgeSeconds > 0) {
                System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(cacheControl.maxAgeSeconds.toLong(), TimeUnit.SECONDS)
            } else {
                System.currentTimeMillis()
            }
        }

        // Cache the result
        resolver = temp
        resolverExpiresAt = ttlExpiresAt

        return temp
    }

    /**
     * Reset any cached discovery data, forcing a refresh on the first call to [resolvePath]
     * without immediately re-resolving.
     */
    fun reset() {
        lock.withLock {
            Timber.d("Reset")
            resolver = null
            resolverExpiresAt = 0
            forceRefresh = true
        }
    }

    /**
     * A mechanism to resolve paths to base URLs according to discovery data.
     *
     * @param encodedPath the path of the request
     * @param version the version to resolve
     * @return the base URL to use
     * @throws ResolutionException if no matching endpoint could be found
     */
    fun resolvePath(encodedPath: String, version: String?): String {
        // Every call goes through the lock and may block on a network fetch, so callers should not
        // be on the main thread.
        return cachedResolver.resolveBaseUrl(encodedPath, version) ?: throw ResolutionException(encodedPath, version)
    }

    companion object Factory {

        /**
         * Placeholder origin that ResolverInterceptor replaces. It matches its own literal copy,
         * so the two must stay identical.
         */
        internal val discoveryUrl = "https://discoveryresolver".toHttpUrl()

        private val fallbackTtlMillis = TimeUnit.MINUTES.toMillis(6)

        /**
         * A configurable factory.
         *
         * @param discoveryUrl the base `DiscoveryUrl`
         * @param connectTimeoutSeconds the timeout in seconds before throwing a connect timeout exception for discovery
         * @param readTimeoutSeconds the timeout in seconds before throwing a read timeout exception for discovery
         * @param cacheDir The path to cache directory to be used for caching responses from the discovery service.
         * @param cacheSize The maximum cache size in bytes. Defaults to 1 MiB.
         * @param logTag the tag to include when logging discovery traffic
         * @param configure an additional callback that allows for modifying the constructed OkHttpClient
         */
        fun create(discoveryUrl: DiscoveryConfig,
                   connectTimeoutSeconds: Int = 30,
                   readTimeoutSeconds: Int = 30,
                   cacheDir: File? = null,
                   cacheSize: Long = 1048576,
                   logTag: String = "DiscoveryApiService",
                   configure: ((OkHttpClient.Builder) -> Unit)? = null): DiscoveryClient {

            val client = OkHttpClient.Builder()
            client.readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            client.connectTimeout(connectTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            client.retryOnConnectionFailure(true)
            client.followRedirects(true)

            client.upgradeSecurity()

            cacheDir?.let {
                client.cache(Cache(it, cacheSize))
            }

            client.addInterceptor(BaseUrlInterceptor(discoveryUrl))

            // Interceptors added here run after BaseUrlInterceptor, and the logging interceptor is
            // added after this call.
            configure?.invoke(client)

            // A network interceptor sees the request after rewriting and after any cache lookup.
            client.addNetworkInterceptor(HttpLoggingInterceptor(HttpLogger(logTag)))

            val retrofit = Retrofit.Builder()
                    .client(client.build())
                    .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.create()).asLenient().withNullSerialization())
                    .baseUrl("https://discoveryapi")
                    .build()

            val discoveryService = retrofit.create(DiscoveryApi::class.java)
            return DiscoveryClient(discoveryService)
        }
    }
}

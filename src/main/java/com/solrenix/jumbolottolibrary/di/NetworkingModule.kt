/*
 * Builds the networking graph by hand. createRetrofit, createMaintenanceModeInterceptor and
 * createAuthenticatedClient each copy the OkHttpClient passed in (such as the one from
 * createHttpClient) with newBuilder, keeping its interceptors, timeouts and retry settings, and
 * then append their own interceptors. The ResolverInterceptor is built on the DiscoveryClient,
 * which has its own interceptors and cache folder, and is added to each derived client, whose
 * requests target a fixed base host. The Retrofit instance feeds the API factories. Debug extras
 * depend on the isDebug argument, and Chucker also requires isReleaseBuild to be false.
 */
package com.solrenix.jumbolottolibrary.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.obdalio.services.discovery.DiscoveryClient
import com.obdalio.services.discovery.DiscoveryConfig
import com.obdalio.services.discovery.ResolverInterceptor
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory
import com.solrenix.jumbolottolibrary.core.rest.BasicAuthInterceptor
import com.solrenix.jumbolottolibrary.core.rest.JumboRequestInterceptor
import com.solrenix.jumbolottolibrary.core.rest.LookupPathRemovalInterceptor
import com.solrenix.jumbolottolibrary.core.rest.MetricsInterceptor
import com.solrenix.jumbolottolibrary.performance.PerformanceMonitor
import com.solrenix.jumbolottolibrary.utils.AnalyticsDispatcher
import com.solrenix.jumbolottolibrary.utils.NoisyRequestInterceptor
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfigDiscoveryServiceUrl
import com.solrenix.util.cache.Cache
import com.solrenix.util.cache.Clock
import com.solrenix.util.cache.MemoryCache
import com.solrenix.util.networking.DebugInterceptor
import com.solrenix.util.networking.HttpLogger
import com.solrenix.util.networking.UserAgentInterceptor
import com.solrenix.util.networking.acceptDabCertificates
import com.solrenix.util.networking.upgradeSecurity
import com.solrenix.util.networking.retrofit.tasks.TaskCallAdapterFactory
import com.solrenix.util.networking.retrofit.tasks.caching.CachingCallAdapterFactory
import com.solrenix.util.networking.retrofit.tasks.caching.locator.CacheLocator
import app.annotations.HandlerMaintenanceInterceptor
import app.annotations.ServerStatusInterceptor
import app.api.AdminApi
import app.api.JumboApi
import app.api.MigrationApi
import app.api.PlacementApi
import app.api.SegmentResetApi
import app.debug.DebugState
import app.dto.switchmaps.create as createMoshi
import app.jet.converters.JetConverterFactory
import app.retrofit.converters.NewlineJoinedConverterFactory
import app.tracking.EventQueryBuilder
import com.squareup.moshi.Moshi
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * isReleaseBuild only gates Chucker and, in createDiscoveryService, the certificate call;
 * enableDebugInterceptor only gates DebugInterceptor in createRetrofit.
 */
@Suppress("EXPERIMENTAL_API_USAGE_ERROR")
class NetworkingModule(
    private val isReleaseBuild: Boolean,
    private val enableDebugInterceptor: Boolean
) {

    /**
     * Returns a fixed custom-server config with basic auth turned off and no credentials.
     */
    fun provideEndPointConfig(): EndPointConfig {
        return EndPointConfig(
            name = "Custom Server",
            discoveryService = "http://dev-server.example",
            useBasicAuth = false,
            basicAuthUsername = null,
            basicAuthPassword = null
        )
    }

    /**
     * Passes the argument through unchanged and exposes it under its DiscoveryConfig supertype.
     */
    fun provideDiscoveryServiceUrl(endPointConfigDiscoveryServiceUrl: EndPointConfigDiscoveryServiceUrl): DiscoveryConfig {
        return endPointConfigDiscoveryServiceUrl
    }

    fun createDiscoveryService(
        context: Context,
        discoveryServiceUrl: DiscoveryConfig,
        userAgentInterceptor: UserAgentInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        maintenanceModeDiscoveryInterceptor: HandlerMaintenanceInterceptor,
        isDebug: Boolean
    ): DiscoveryClient {
        // Discovery data is cached in a "discovery" folder under the app cache directory, and the
        // lambda configures the HTTP builder the factory hands in.
        return DiscoveryClient.Factory.create(
            discoveryServiceUrl,
            cacheDir = File(context.cacheDir, "discovery")
        ) { builder -> builder.apply {
            // Unlike createHttpClient, the certificate call here also needs a non-release build;
            // Chucker is added first, so it sees requests before the user-agent and maintenance
            // interceptors run.
            if (isDebug && !isReleaseBuild) {
                acceptDabCertificates()
                addInterceptor(chuckerInterceptor)
            }
            addInterceptor(userAgentInterceptor)
            addInterceptor(maintenanceModeDiscoveryInterceptor)
        } }
    }

    fun createDiscoveryInterceptor(discovery: DiscoveryClient, lazyAnalyticsDispatcher: dagger.Lazy<AnalyticsDispatcher>): ResolverInterceptor? {
        // Every resolution failure from this interceptor goes to MappingErrorListener, which
        // reports it to analytics.
        return ResolverInterceptor(discovery, MappingErrorListener(lazyAnalyticsDispatcher))
    }

    /**
     * The API factories below build proxies on the Retrofit passed in, such as the one from
     * createRetrofit, and share its client, adapters and converters.
     */
    fun createSegmentResetApi(retrofit: Retrofit): SegmentResetApi {
        return retrofit.create(SegmentResetApi::class.java)
    }

    fun createJumboAccountApi(retrofit: Retrofit): MigrationApi {
        return retrofit.create(MigrationApi::class.java)
    }

    fun createJumboAdminApi(retrofit: Retrofit): AdminApi {
        return retrofit.create(AdminApi::class.java)
    }

    fun provideMoshi(): Moshi? {
        return createMoshi()
    }

    fun createMoshiConverterFactory(moshi: Moshi): Converter.Factory {
        return MoshiConverterFactory.create(moshi)
    }

    fun createJumboApi(retrofit: Retrofit): JumboApi {
        return retrofit.create(JumboApi::class.java)
    }

    /**
     * Pairs MaintenanceModeListener with a Handler on the main looper; createDiscoveryService adds
     * this instance to the discovery client's chain.
     */
    fun createMaintenanceModeDiscoveryInterceptor(): HandlerMaintenanceInterceptor? {
        return HandlerMaintenanceInterceptor(
            MaintenanceModeListener(),
            Handler(
                Looper.getMainLooper()
            )
        )
    }

    fun createMaintenanceModeInterceptor(
        jumboRequestInterceptor: JumboRequestInterceptor,
        discoveryInterceptor: ResolverInterceptor,
        httpClient: OkHttpClient,
        chuckerInterceptor: ChuckerInterceptor,
        isDebug: Boolean
    ): ServerStatusInterceptor? {
        // Application interceptors run in the order added, so status checks go through discovery
        // resolution before the Jumbo request interceptor runs; the certificate call here depends
        // on isDebug alone.
        val newClient = httpClient.newBuilder()
            .addInterceptor(discoveryInterceptor)
            .addInterceptor(jumboRequestInterceptor)
            .apply { if (isDebug && !isReleaseBuild) addInterceptor(chuckerInterceptor) }
            .apply { upgradeSecurity() }
            .apply {
                if (isDebug) {
                    acceptDabCertificates()
                }
            }
            .build()
        // Checks target the same base host as the Retrofit, and MaintenanceModeListenerAlt is the
        // listener.
        return ServerStatusInterceptor(
            "https://discoveryresolver",
            newClient,
            MaintenanceModeListenerAlt(),
            Handler(
                Looper.getMainLooper()
            )
        )
    }

    /**
     * Timeouts are in seconds, so a connectTimeout of 15 gives a 15-second connect limit; retrying
     * on connection failure and following redirects are both on, and clients copied from this one
     * inherit these settings.
     */
    fun createHttpClient(
        connectTimeout: Int,
        readTimeout: Int,
        userAgentInterceptor: UserAgentInterceptor,
        isDebug: Boolean
    ): OkHttpClient? {
        return OkHttpClient.Builder().apply {
            addInterceptor(userAgentInterceptor)
            connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            followRedirects(true)
            upgradeSecurity()
            // Here the certificate call depends only on isDebug, even in a release build.
            if (isDebug) {
                acceptDabCertificates()
            }
        }.build()
    }

    fun createRecommendApi(retrofit: Retrofit): PlacementApi {
        return retrofit.create(PlacementApi::class.java)
    }

    fun createRetrofit(
        httpClient: OkHttpClient,
        discoveryInterceptor: ResolverInterceptor,
        requestInterceptor: JumboRequestInterceptor,
        noisyRequestInterceptor: NoisyRequestInterceptor,
        maintenanceModeJLInterceptor: ServerStatusInterceptor,
        logLevel: HttpLoggingInterceptor.Level,
        metrics: PerformanceMonitor,
        converterFactory: Converter.Factory,
        moshi: Moshi,
        apiResponseCacheManager: Cache,
        locator: CacheLocator,
        chuckerInterceptor: ChuckerInterceptor,
        isDebug: Boolean): Retrofit {
        // Logging uses the given level and runs as a network interceptor, so it sees each network
        // attempt, including redirects and retries, after all application interceptors.
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger("JumboApiService"))
        loggingInterceptor.level = logLevel
        // Application interceptors run in this order: those already on httpClient, then discovery
        // resolution, the Jumbo request interceptor and the server-status interceptor, followed by
        // any debug interceptors appended below.
        val newHttpClient = httpClient.newBuilder()
            .addInterceptor(discoveryInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(maintenanceModeJLInterceptor)
            .addNetworkInterceptor(loggingInterceptor)
            .apply { upgradeSecurity() }
            .let { builder ->
                if (DebugState.instance.isEnabled) {
                    // Added after the resolver, so resolution still sees the "/segment" path and
                    // the prefix is stripped only afterward; DebugState is read once, when the
                    // client is built.
                    builder.addInterceptor(LookupPathRemovalInterceptor)
                }
                builder
            }
            .apply {
                // Debug builds add request metrics as a network interceptor, plus the
                // noisy-request interceptor.
                if (isDebug) {
                    addNetworkInterceptor(MetricsInterceptor(metrics))
                    addInterceptor(noisyRequestInterceptor)
                    acceptDabCertificates()
                }
            }
            .apply {
                if (isDebug && !isReleaseBuild) {
                    addInterceptor(chuckerInterceptor)
                }
            }
            .apply {
                // Controlled by the constructor flag rather than isDebug, so this interceptor can
                // be on in release builds.
                if (enableDebugInterceptor) {
                    addInterceptor(DebugInterceptor())
                }
            }
            .build()
        // Retrofit consults call adapters and converters in the order added and uses the first
        // match: TaskCallAdapterFactory comes before the caching adapter, and the scalars,
        // newline-joined and Jet converters come before the injected converterFactory, which acts
        // as the fallback.
        return Retrofit.Builder()
            .client(newHttpClient)
            .addCallAdapterFactory(TaskCallAdapterFactory())
            .addCallAdapterFactory(CachingCallAdapterFactory(locator, apiResponseCacheManager))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NewlineJoinedConverterFactory())
            .addConverterFactory(JetConverterFactory(moshi))
            .addConverterFactory(converterFactory)
            .baseUrl("https://discoveryresolver")
            .build()
    }

    fun provideTimestampGenerator(): ApiRequestHeaderFactory.TimestampGenerator {
        // Timestamps come from the system clock.
        return ApiRequestHeaderFactory.TimestampGenerator.SYSTEM_CURRENT_TIME
    }

    fun createFakeSegmentAdapter(moshi: Moshi): EventQueryBuilder? {
        // Builds an EventQueryBuilder from the given Moshi instance.
        return EventQueryBuilder(moshi)
    }

    fun createUserAgentInterceptor(userAgent: String): UserAgentInterceptor? {
        return UserAgentInterceptor(userAgent)
    }

    fun createChuckerInterceptor(applicationContext: Context): ChuckerInterceptor {
        // The collector shows a notification and keeps captured calls for one hour; bodies are
        // captured up to 500000 bytes.
        return ChuckerInterceptor(
            applicationContext,
            ChuckerCollector(applicationContext, true, RetentionManager.Period.ONE_HOUR),
            500000L
        )
    }

    fun createAuthenticatedClient(
        discoveryInterceptor: ResolverInterceptor,
        client: OkHttpClient,
        basicAuthInterceptor: BasicAuthInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        isDebug: Boolean
    ): OkHttpClient {
        // Basic auth is added before discovery resolution, so it sees the unresolved request;
        // Chucker needs a debug, non-release build, while the certificate call needs only isDebug.
        return client.newBuilder()
            .addInterceptor(basicAuthInterceptor)
            .addInterceptor(discoveryInterceptor)
            .apply { upgradeSecurity() }
            .apply {
                if (isDebug) {
                    if (!isReleaseBuild) {
                        addInterceptor(chuckerInterceptor)
                    }
                    acceptDabCertificates()
                }
            }
            .build()
    }

    fun createApiCache(debug: Boolean): Cache? {
        // An in-memory cache on the system clock, labelled "ApiCache"; the debug flag is passed
        // straight through.
        return MemoryCache(Clock.SystemClock.instance, debug, "ApiCache", true)
    }

    fun createChuckerHttpClient(connectTimeout: Int, readTimeout: Int, userAgentInterceptor: UserAgentInterceptor, chuckerInterceptor: ChuckerInterceptor): OkHttpClient {
        // Same setup as createHttpClient, except Chucker is always added, right after the
        // user-agent interceptor, and the certificate call is never made.
        return OkHttpClient.Builder().apply {
            addInterceptor(userAgentInterceptor)
            addInterceptor(chuckerInterceptor)
            connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            followRedirects(true)
            upgradeSecurity()
        }.build()
    }

    fun addChuckerInterceptor(client: OkHttpClient, chuckerInterceptor: ChuckerInterceptor, isDebug: Boolean): OkHttpClient {
        // Returns the same client instance when not debugging or in a release build; otherwise
        // returns a copy with Chucker appended after its existing interceptors.
        return if (!isDebug || isReleaseBuild) client
        else client.newBuilder().addInterceptor(chuckerInterceptor).build()
    }

}

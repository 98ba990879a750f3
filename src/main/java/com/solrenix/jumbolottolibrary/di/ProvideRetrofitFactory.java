/*
 * Dagger factory that builds the Retrofit instance read by the API factories in this package. On
 * each get it pulls the client, four interceptors, the log level, the performance monitor, the
 * converter factory, Moshi, the cache, the task-cache lookup, the Chucker interceptor and the
 * debug flag from their providers. It passes them all to NetworkingModule.createRetrofit and
 * rejects a null result. Nothing is cached here, so every get queries all thirteen providers
 * again, and sharing depends on how those bindings are scoped.
 */
package com.solrenix.jumbolottolibrary.di;

import app.annotations.ServerStatusInterceptor;

import com.obdalio.services.discovery.ResolverInterceptor;
import com.solrenix.jumbolottolibrary.core.rest.JumboRequestInterceptor;
import com.solrenix.jumbolottolibrary.performance.PerformanceMonitor;
import com.solrenix.jumbolottolibrary.utils.NoisyRequestInterceptor;
import com.solrenix.util.cache.Cache;
import com.solrenix.util.networking.retrofit.tasks.caching.TaskCache;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Assembles the Retrofit instance from thirteen inputs plus the module through createRetrofit.
 * requestLogger, callAdapterFactory and taskCache have the types supplied by
 * ProvideMaintenanceModeInterceptorFactory, ProvideMoshiConverterFactoryFactory and
 * ProvideCacheLookupFactory.
 */
public final class ProvideRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
    private final NetworkingModule module;
    /**
     * The OkHttp client binding produced by ProvideHttpClientFactory. The same type is also an
     * input to ProvideMaintenanceModeInterceptorFactory, whose result arrives through
     * requestLoggerProvider.
     */
    private final Provider<okhttp3.OkHttpClient> clientProvider;
    /**
     * Resolver interceptor that is also passed to ProvideMaintenanceModeInterceptorFactory, so
     * both consumers read one binding.
     */
    private final Provider<ResolverInterceptor> discoveryProvider;
    private final Provider<JumboRequestInterceptor> interceptorProvider;
    private final Provider<NoisyRequestInterceptor> noisyInterceptorProvider;
    /**
     * Supplies the ServerStatusInterceptor binding, the type
     * ProvideMaintenanceModeInterceptorFactory builds from the same client, interceptors and debug
     * flag this factory reads.
     */
    private final Provider<ServerStatusInterceptor> requestLoggerProvider;
    /**
     * Log level of the imported HttpLoggingInterceptor type; how it is applied is decided inside
     * createRetrofit.
     */
    private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;
    /**
     * Supplies the PerformanceMonitor passed to createRetrofit in its debugOptions position.
     */
    private final Provider<PerformanceMonitor> debugOptionsProvider;
    /**
     * Holds the Converter.Factory type that ProvideMoshiConverterFactoryFactory supplies, passed
     * on as callAdapterFactory.
     */
    private final Provider<retrofit2.Converter.Factory> callAdapterProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;
    private final Provider<Cache> cacheProvider;
    /**
     * Lookup from ProvideCacheLookupFactory; a TaskCache type missing from its map fails only when
     * requests look it up, not while Retrofit is built.
     */
    private final Provider<TaskCache.Lookup> taskCacheProvider;
    private final Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerProvider;
    /**
     * Unboxed in get, so a null Boolean throws NullPointerException before createRetrofit runs.
     */
    private final Provider<Boolean> debugProvider;

    public ProvideRetrofitFactory(NetworkingModule module, Provider<okhttp3.OkHttpClient> clientProvider, Provider<ResolverInterceptor> discoveryProvider, Provider<JumboRequestInterceptor> interceptorProvider, Provider<NoisyRequestInterceptor> noisyInterceptorProvider, Provider<ServerStatusInterceptor> requestLoggerProvider, Provider<HttpLoggingInterceptor.Level> logLevelProvider, Provider<PerformanceMonitor> debugOptionsProvider, Provider<retrofit2.Converter.Factory> callAdapterProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<Cache> cacheProvider, Provider<TaskCache.Lookup> taskCacheProvider, Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerProvider, Provider<Boolean> debugProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.discoveryProvider = discoveryProvider;
        this.interceptorProvider = interceptorProvider;
        this.noisyInterceptorProvider = noisyInterceptorProvider;
        this.requestLoggerProvider = requestLoggerProvider;
        this.logLevelProvider = logLevelProvider;
        this.debugOptionsProvider = debugOptionsProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.moshiProvider = moshiProvider;
        this.cacheProvider = cacheProvider;
        this.taskCacheProvider = taskCacheProvider;
        this.chuckerProvider = chuckerProvider;
        this.debugProvider = debugProvider;
    }

    @Override
    public retrofit2.Retrofit get() {
        // Java evaluates arguments left to right, so the providers are queried in this order, and
        // one that throws stops the build before later providers are reached.
        return provideRetrofit(module, clientProvider.get(), discoveryProvider.get(), interceptorProvider.get(), noisyInterceptorProvider.get(), requestLoggerProvider.get(), logLevelProvider.get(), debugOptionsProvider.get(), callAdapterProvider.get(), moshiProvider.get(), cacheProvider.get(), taskCacheProvider.get(), chuckerProvider.get(), debugProvider.get().booleanValue());
    }

    /**
     * Static entry point equivalent to the constructor, taking the same fourteen arguments in the
     * same order.
     */
    public static ProvideRetrofitFactory create(NetworkingModule module, Provider<okhttp3.OkHttpClient> clientProvider, Provider<ResolverInterceptor> discoveryProvider, Provider<JumboRequestInterceptor> interceptorProvider, Provider<NoisyRequestInterceptor> noisyInterceptorProvider, Provider<ServerStatusInterceptor> requestLoggerProvider, Provider<HttpLoggingInterceptor.Level> logLevelProvider, Provider<PerformanceMonitor> debugOptionsProvider, Provider<retrofit2.Converter.Factory> callAdapterProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<Cache> cacheProvider, Provider<TaskCache.Lookup> taskCacheProvider, Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerProvider, Provider<Boolean> debugProvider) {
        return new ProvideRetrofitFactory(module, clientProvider, discoveryProvider, interceptorProvider, noisyInterceptorProvider, requestLoggerProvider, logLevelProvider, debugOptionsProvider, callAdapterProvider, moshiProvider, cacheProvider, taskCacheProvider, chuckerProvider, debugProvider);
    }

    /**
     * Argument order must match createRetrofit's parameters. All the types differ, so a swap fails
     * to compile rather than miswiring. Moshi arrives directly and also as the input
     * ProvideMoshiConverterFactoryFactory uses for callAdapterFactory.
     */
    public static retrofit2.Retrofit provideRetrofit(NetworkingModule instance, okhttp3.OkHttpClient client, ResolverInterceptor discovery, JumboRequestInterceptor interceptor, NoisyRequestInterceptor noisyInterceptor, ServerStatusInterceptor requestLogger, HttpLoggingInterceptor.Level logLevel, PerformanceMonitor debugOptions, retrofit2.Converter.Factory callAdapterFactory, com.squareup.moshi.Moshi moshi, Cache cache, TaskCache.Lookup taskCache, com.chuckerteam.chucker.api.ChuckerInterceptor chucker, boolean debug) {
        retrofit2.Retrofit retrofit = instance.createRetrofit(client, discovery, interceptor, noisyInterceptor, requestLogger, logLevel, debugOptions, callAdapterFactory, moshi, cache, taskCache, chucker, debug);
        // Throws if createRetrofit returned null, so the API factories never receive a null
        // Retrofit from this binding.
        dagger.internal.Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }
}

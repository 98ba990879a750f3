/*
 * Dagger factory that supplies the ServerStatusInterceptor. It passes a request interceptor, a
 * discovery resolver interceptor, an OkHttp client, a Chucker interceptor and a debug flag to
 * NetworkingModule.createMaintenanceModeInterceptor. Every provider is queried on each get, left
 * to right, and the Boolean is unboxed, so a null flag throws NullPointerException.
 * ProvideRetrofitFactory takes a ServerStatusInterceptor as its requestLogger input, so what is
 * built here feeds into Retrofit assembly.
 */
package com.solrenix.jumbolottolibrary.di;

import app.annotations.ServerStatusInterceptor;

import com.obdalio.services.discovery.ResolverInterceptor;
import com.solrenix.jumbolottolibrary.core.rest.JumboRequestInterceptor;

import javax.inject.Provider;

public final class ProvideMaintenanceModeInterceptorFactory implements dagger.internal.Factory<ServerStatusInterceptor> {
    private final NetworkingModule module;
    private final Provider<JumboRequestInterceptor> interceptorProvider;
    private final Provider<ResolverInterceptor> discoveryProvider;
    /**
     * ProvideHttpClientFactory needs none of these interceptors, so taking the client as an input
     * here forms no cycle with it.
     */
    private final Provider<okhttp3.OkHttpClient> clientProvider;
    private final Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerProvider;
    /**
     * Unboxed on each get; the module receives a plain boolean.
     */
    private final Provider<Boolean> debugProvider;

    public ProvideMaintenanceModeInterceptorFactory(NetworkingModule module, Provider<JumboRequestInterceptor> interceptorProvider, Provider<ResolverInterceptor> discoveryProvider, Provider<okhttp3.OkHttpClient> clientProvider, Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerProvider, Provider<Boolean> debugProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.discoveryProvider = discoveryProvider;
        this.clientProvider = clientProvider;
        this.chuckerProvider = chuckerProvider;
        this.debugProvider = debugProvider;
    }

    @Override
    public ServerStatusInterceptor get() {
        // Arguments follow createMaintenanceModeInterceptor's parameter order. Each has a
        // different type, so a swap would fail to compile.
        return provideMaintenanceModeInterceptor(module, interceptorProvider.get(), discoveryProvider.get(), clientProvider.get(), chuckerProvider.get(), debugProvider.get().booleanValue());
    }

    public static ProvideMaintenanceModeInterceptorFactory create(NetworkingModule module, Provider<JumboRequestInterceptor> interceptorProvider, Provider<ResolverInterceptor> discoveryProvider, Provider<okhttp3.OkHttpClient> clientProvider, Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerProvider, Provider<Boolean> debugProvider) {
        return new ProvideMaintenanceModeInterceptorFactory(module, interceptorProvider, discoveryProvider, clientProvider, chuckerProvider, debugProvider);
    }

    public static ServerStatusInterceptor provideMaintenanceModeInterceptor(NetworkingModule instance, JumboRequestInterceptor interceptor, ResolverInterceptor discovery, okhttp3.OkHttpClient client, com.chuckerteam.chucker.api.ChuckerInterceptor chucker, boolean debug) {
        ServerStatusInterceptor statusInterceptor = instance.createMaintenanceModeInterceptor(interceptor, discovery, client, chucker, debug);
        // Throws if createMaintenanceModeInterceptor returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(statusInterceptor);
        return statusInterceptor;
    }
}

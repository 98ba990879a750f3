/*
 * Dagger factory that derives an authenticated OkHttpClient by passing a discovery
 * ResolverInterceptor, an upstream OkHttpClient, a BasicAuthInterceptor, a ChuckerInterceptor and
 * a debug flag to NetworkingModule.createAuthenticatedClient. Each call to get() pulls every input
 * from its provider again and returns what the module builds. This class caches nothing, so any
 * reuse of instances depends on how the providers passed to create() are wrapped.
 */
package com.solrenix.jumbolottolibrary.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.obdalio.services.discovery.ResolverInterceptor;
import com.solrenix.jumbolottolibrary.core.rest.BasicAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient from another OkHttpClient plus the discovery, basic-auth and ChuckerInterceptor inputs. If clientProvider
 * resolved back to this factory, get() would recurse without end.
 */
public final class AuthenticatedClientFactory implements Factory<OkHttpClient> {
    private final NetworkingModule module;
    private final Provider<ResolverInterceptor> discoveryProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<BasicAuthInterceptor> authInterceptorProvider;
    private final Provider<ChuckerInterceptor> chuckerProvider;
    /**
     * Unboxed in get(), so a provider that yields a null Boolean throws NullPointerException
     * before the module is called.
     */
    private final Provider<Boolean> debugProvider;

    public AuthenticatedClientFactory(NetworkingModule module, Provider<ResolverInterceptor> discoveryProvider, Provider<OkHttpClient> clientProvider, Provider<BasicAuthInterceptor> authInterceptorProvider, Provider<ChuckerInterceptor> chuckerProvider, Provider<Boolean> debugProvider) {
        this.module = module;
        this.discoveryProvider = discoveryProvider;
        this.clientProvider = clientProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.chuckerProvider = chuckerProvider;
        this.debugProvider = debugProvider;
    }

    public static AuthenticatedClientFactory create(NetworkingModule module, Provider<ResolverInterceptor> discoveryProvider, Provider<OkHttpClient> clientProvider, Provider<BasicAuthInterceptor> authInterceptorProvider, Provider<ChuckerInterceptor> chuckerProvider, Provider<Boolean> debugProvider) {
        return new AuthenticatedClientFactory(module, discoveryProvider, clientProvider, authInterceptorProvider, chuckerProvider, debugProvider);
    }

    public static OkHttpClient provideClient(NetworkingModule module, ResolverInterceptor discovery, OkHttpClient client, BasicAuthInterceptor basicAuthInterceptor, ChuckerInterceptor chucker, boolean debug) {
        OkHttpClient authenticatedClient = module.createAuthenticatedClient(discovery, client, basicAuthInterceptor, chucker, debug);
        // Dagger's null guard turns a null return from the module into a NullPointerException, so
        // callers never receive a null client.
        Preconditions.checkNotNullFromProvides(authenticatedClient);
        return authenticatedClient;
    }

    @Override
    public OkHttpClient get() {
        // Arguments are resolved left to right, so the discovery interceptor is obtained before
        // the base client. An exception in an earlier provider means the later providers are never
        // asked.
        return provideClient(this.module, this.discoveryProvider.get(), this.clientProvider.get(), this.authInterceptorProvider.get(), this.chuckerProvider.get(), this.debugProvider.get().booleanValue());
    }
}

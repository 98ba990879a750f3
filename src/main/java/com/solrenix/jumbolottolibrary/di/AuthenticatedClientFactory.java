package com.solrenix.jumbolottolibrary.di;

import com.chuckerteam.chucker.api.b;
import com.obdalio.services.discovery.ResolverInterceptor;
import com.solrenix.jumbolottolibrary.core.rest.BasicAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import k.a.a;
import okhttp3.a0;

/**
 * Builds an a0 from another a0 plus the discovery, basic-auth and b inputs. If clientProvider
 * resolved back to this factory, get() would recurse without end.
 */
public final class AuthenticatedClientFactory implements Factory<a0> {
    private final NetworkingModule module;
    private final a<ResolverInterceptor> discoveryProvider;
    private final a<a0> clientProvider;
    private final a<BasicAuthInterceptor> authInterceptorProvider;
    private final a<b> chuckerProvider;
    private final a<Boolean> debugProvider;

    public AuthenticatedClientFactory(NetworkingModule module, a<ResolverInterceptor> discoveryProvider, a<a0> clientProvider, a<BasicAuthInterceptor> authInterceptorProvider, a<b> chuckerProvider, a<Boolean> debugProvider) {
        this.module = module;
        this.discoveryProvider = discoveryProvider;
        this.clientProvider = clientProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.chuckerProvider = chuckerProvider;
        this.debugProvider = debugProvider;
    }

    public static AuthenticatedClientFactory create(NetworkingModule module, a<ResolverInterceptor> discoveryProvider, a<a0> clientProvider, a<BasicAuthInterceptor> authInterceptorProvider, a<b> chuckerProvider, a<Boolean> debugProvider) {
        return new AuthenticatedClientFactory(module, discoveryProvider, clientProvider, authInterceptorProvider, chuckerProvider, debugProvider);
    }

    /**
     * Arguments must keep the order of createAuthenticatedClient: discovery, client, auth, b, then
     * debug.
     */
    public static a0 provideClient(NetworkingModule module, ResolverInterceptor discovery, a0 client, BasicAuthInterceptor basicAuthInterceptor, b chucker, boolean debug) {
        a0 authenticatedClient = module.createAuthenticatedClient(discovery, client, basicAuthInterceptor, chucker, debug);
        Preconditions.d(authenticatedClient);
        return authenticatedClient;
    }

    @Override
    public a0 get() {
        // Providers are resolved left to right. A null Boolean from debugProvider throws
        // NullPointerException on unboxing, before the module is called.
        return provideClient(this.module, this.discoveryProvider.get(), this.clientProvider.get(), this.authInterceptorProvider.get(), this.chuckerProvider.get(), this.debugProvider.get().booleanValue());
    }
}

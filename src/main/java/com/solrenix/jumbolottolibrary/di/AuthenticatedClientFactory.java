package com.solrenix.jumbolottolibrary.di;

import com.chuckerteam.chucker.api.b;
import com.obdalio.services.discovery.ResolverInterceptor;
import com.solrenix.jumbolottolibrary.core.rest.BasicAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.a0;

/**
 * Builds an a0 from another a0 plus the discovery, basic-auth and b inputs. If clientProvider
 * resolved back to this factory, get() would recurse without end.
 */
public final class AuthenticatedClientFactory implements Factory<a0> {
    private final NetworkingModule module;
    private final Provider<ResolverInterceptor> discoveryProvider;
    private final Provider<a0> clientProvider;
    private final Provider<BasicAuthInterceptor> authInterceptorProvider;
    private final Provider<b> chuckerProvider;
    private final Provider<Boolean> debugProvider;

    public AuthenticatedClientFactory(NetworkingModule module, Provider<ResolverInterceptor> discoveryProvider, Provider<a0> clientProvider, Provider<BasicAuthInterceptor> authInterceptorProvider, Provider<b> chuckerProvider, Provider<Boolean> debugProvider) {
        this.module = module;
        this.discoveryProvider = discoveryProvider;
        this.clientProvider = clientProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.chuckerProvider = chuckerProvider;
        this.debugProvider = debugProvider;
    }

    public static AuthenticatedClientFactory create(NetworkingModule module, Provider<ResolverInterceptor> discoveryProvider, Provider<a0> clientProvider, Provider<BasicAuthInterceptor> authInterceptorProvider, Provider<b> chuckerProvider, Provider<Boolean> debugProvider) {
        return new AuthenticatedClientFactory(module, discoveryProvider, clientProvider, authInterceptorProvider, chuckerProvider, debugProvider);
    }

    /**
     * Arguments must keep the order of createAuthenticatedClient: discovery, client, auth, b, then
     * debug.
     */
    public static a0 provideClient(NetworkingModule module, ResolverInterceptor discovery, a0 client, BasicAuthInterceptor basicAuthInterceptor, b chucker, boolean debug) {
        a0 authenticatedClient = module.createAuthenticatedClient(discovery, client, basicAuthInterceptor, chucker, debug);
        Preconditions.checkNotNullFromProvides(authenticatedClient);
        return authenticatedClient;
    }

    @Override
    public a0 get() {
        // Providers are resolved left to right. A null Boolean from debugProvider throws
        // NullPointerException on unboxing, before the module is called.
        return provideClient(this.module, this.discoveryProvider.get(), this.clientProvider.get(), this.authInterceptorProvider.get(), this.chuckerProvider.get(), this.debugProvider.get().booleanValue());
    }
}

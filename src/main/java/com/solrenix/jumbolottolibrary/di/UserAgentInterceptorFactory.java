/*
 * Dagger factory that wraps a user-agent String into a UserAgentInterceptor via
 * NetworkingModule.createUserAgentInterceptor. ConfiguredClientFactory and DiscoveryServiceFactory
 * both take a UserAgentInterceptor as input. Nothing is cached here, so each get() reads the
 * String and asks the module again.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.util.networking.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a UserAgentInterceptor whose only input besides the module is the String from
 * userAgentProvider.
 */
public final class UserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
    private final NetworkingModule module;
    /**
     * This class makes no check on the String, so any null handling is left to
     * createUserAgentInterceptor.
     */
    private final Provider<String> userAgentProvider;

    public UserAgentInterceptorFactory(NetworkingModule module, Provider<String> userAgentProvider) {
        this.module = module;
        this.userAgentProvider = userAgentProvider;
    }

    public static UserAgentInterceptorFactory create(NetworkingModule module, Provider<String> userAgentProvider) {
        return new UserAgentInterceptorFactory(module, userAgentProvider);
    }

    /**
     * userAgent is passed unchanged to createUserAgentInterceptor.
     */
    public static UserAgentInterceptor provideUserAgentInterceptor(NetworkingModule module, String userAgent) {
        UserAgentInterceptor userAgentInterceptor = module.createUserAgentInterceptor(userAgent);
        // A null interceptor from the module throws NullPointerException, so neither client
        // factory receives null.
        Preconditions.checkNotNullFromProvides(userAgentInterceptor);
        return userAgentInterceptor;
    }

    @Override
    public UserAgentInterceptor get() {
        // The String is fetched again on each call, so a provider that changes its value affects
        // only interceptors built afterwards.
        return provideUserAgentInterceptor(this.module, this.userAgentProvider.get());
    }
}

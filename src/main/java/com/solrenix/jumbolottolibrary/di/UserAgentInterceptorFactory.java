package com.solrenix.jumbolottolibrary.di;

import com.solrenix.util.networking.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a UserAgentInterceptor whose only input besides the module is the String from
 * baseUrlProvider.
 */
public final class UserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
    private final NetworkingModule module;
    private final Provider<String> baseUrlProvider;

    public UserAgentInterceptorFactory(NetworkingModule module, Provider<String> baseUrlProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static UserAgentInterceptorFactory create(NetworkingModule module, Provider<String> baseUrlProvider) {
        return new UserAgentInterceptorFactory(module, baseUrlProvider);
    }

    /**
     * s is passed unchanged to createUserAgentInterceptor.
     */
    public static UserAgentInterceptor provideUserAgentInterceptor(NetworkingModule module, String s) {
        UserAgentInterceptor userAgentInterceptor = module.createUserAgentInterceptor(s);
        Preconditions.checkNotNullFromProvides(userAgentInterceptor);
        return userAgentInterceptor;
    }

    @Override
    public UserAgentInterceptor get() {
        return provideUserAgentInterceptor(this.module, this.baseUrlProvider.get());
    }
}

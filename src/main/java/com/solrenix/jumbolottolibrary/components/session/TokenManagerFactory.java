/*
 * Dagger factory that builds a TokenManager on each get. The access and refresh token preferences
 * are resolved at once. The JumboApi and AdminApi clients are each deferred with DoubleCheck.lazy
 * until the manager first uses them.
 */
package com.solrenix.jumbolottolibrary.components.session;

import app.api.AdminApi;
import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.session.preference.AccessTokenPreference;
import com.solrenix.jumbolottolibrary.components.session.preference.RefreshTokenPreference;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenManagerFactory implements Factory<TokenManager> {

    private final Provider<AccessTokenPreference> preferenceProvider;

    private final Provider<RefreshTokenPreference> tokenPreferenceProvider;

    private final Provider<JumboApi> clientProvider;

    /**
     * Supplies the AdminApi client, passed on as the manager's fourth argument.
     */
    private final Provider<AdminApi> cacheProvider;

    public TokenManagerFactory(Provider<AccessTokenPreference> preferenceProvider,
        Provider<RefreshTokenPreference> tokenPreferenceProvider, Provider<JumboApi> clientProvider,
        Provider<AdminApi> cacheProvider) {
        this.preferenceProvider = preferenceProvider;
        this.tokenPreferenceProvider = tokenPreferenceProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
    }

    public static TokenManagerFactory create(Provider<AccessTokenPreference> preferenceProvider,
        Provider<RefreshTokenPreference> tokenPreferenceProvider, Provider<JumboApi> clientProvider,
        Provider<AdminApi> cacheProvider) {
        return new TokenManagerFactory(preferenceProvider, tokenPreferenceProvider, clientProvider, cacheProvider);
    }

    /**
     * The preferences must be ready; the two clients arrive as Lazy and are built only when the
     * manager first calls get on them.
     */
    public static TokenManager newInstance(AccessTokenPreference accessTokenPreference,
        RefreshTokenPreference refreshTokenPreference, Lazy<JumboApi> client,
        Lazy<AdminApi> cache) {
        return new TokenManager(accessTokenPreference, refreshTokenPreference, client, cache);
    }

    /**
     * Returns a new TokenManager and new Lazy wrappers on each call, with the preferences fetched
     * from their providers each time.
     */
    @Override
    public TokenManager get() {
        return newInstance(preferenceProvider.get(), tokenPreferenceProvider.get(), DoubleCheck.lazy(clientProvider), DoubleCheck.lazy(cacheProvider));
    }
}

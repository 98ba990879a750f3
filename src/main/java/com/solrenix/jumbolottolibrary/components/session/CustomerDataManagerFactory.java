/*
 * Dagger factory that builds a CustomerDataManager on each get. The three preferences are resolved
 * at once. The API, token manager, cache and config are each wrapped in DoubleCheck.lazy, so they
 * are created only when the manager first uses them. The timestamp is read once and passed as a
 * plain long.
 */
package com.solrenix.jumbolottolibrary.components.session;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.session.preference.AccountMigrationPromptPreference;
import com.solrenix.jumbolottolibrary.components.session.preference.CustomerPreference;
import com.solrenix.jumbolottolibrary.components.session.preference.RegionalAreaPreference;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.util.cache.Cache;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerDataManagerFactory implements Factory<CustomerDataManager> {
    private final Provider<RegionalAreaPreference> preferenceProvider;

    private final Provider<CustomerPreference> lastMigrationProvider;

    private final Provider<AccountMigrationPromptPreference> migrationPromptProvider;

    private final Provider<JumboApi> apiProvider;

    private final Provider<TokenManager> tokenManagerProvider;

    private final Provider<Cache> cacheProvider;

    private final Provider<ConfigManager> configProvider;

    /**
     * Read once per get and unboxed, so each manager gets that single value and later changes in
     * the provider do not reach it. A null from the provider would throw on unboxing.
     */
    private final Provider<Long> timestampProvider;

    public CustomerDataManagerFactory(Provider<RegionalAreaPreference> preferenceProvider,
        Provider<CustomerPreference> lastMigrationProvider,
        Provider<AccountMigrationPromptPreference> migrationPromptProvider, Provider<JumboApi> apiProvider,
        Provider<TokenManager> tokenManagerProvider, Provider<Cache> cacheProvider,
        Provider<ConfigManager> configProvider, Provider<Long> timestampProvider) {
        this.preferenceProvider = preferenceProvider;
        this.lastMigrationProvider = lastMigrationProvider;
        this.migrationPromptProvider = migrationPromptProvider;
        this.apiProvider = apiProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.timestampProvider = timestampProvider;
    }

    public static CustomerDataManagerFactory create(Provider<RegionalAreaPreference> preferenceProvider,
        Provider<CustomerPreference> lastMigrationProvider,
        Provider<AccountMigrationPromptPreference> migrationPromptProvider, Provider<JumboApi> apiProvider,
        Provider<TokenManager> tokenManagerProvider, Provider<Cache> cacheProvider,
        Provider<ConfigManager> configProvider, Provider<Long> timestampProvider) {
        return new CustomerDataManagerFactory(preferenceProvider, lastMigrationProvider, migrationPromptProvider, apiProvider, tokenManagerProvider, cacheProvider, configProvider, timestampProvider);
    }

    /**
     * The preferences and timestamp must be ready; the four service dependencies come as Lazy, so
     * callers can defer them.
     */
    public static CustomerDataManager newInstance(RegionalAreaPreference preference,
        CustomerPreference lastMigration,
        AccountMigrationPromptPreference migrationPrompt, Lazy<JumboApi> api,
        Lazy<TokenManager> tokenManager, Lazy<Cache> cache,
        Lazy<ConfigManager> config, long timestamp) {
        return new CustomerDataManager(preference, lastMigration, migrationPrompt, api, tokenManager, cache, config, timestamp);
    }

    /**
     * Each call creates new Lazy wrappers, so separate managers share a memoized instance only
     * when the providers return the same object. The Lazy wrappers let the manager be created
     * before JumboApi, TokenManager, Cache or ConfigManager exists.
     */
    @Override
    public CustomerDataManager get() {
        return newInstance(preferenceProvider.get(), lastMigrationProvider.get(), migrationPromptProvider.get(), DoubleCheck.lazy(apiProvider), DoubleCheck.lazy(tokenManagerProvider), DoubleCheck.lazy(cacheProvider), DoubleCheck.lazy(configProvider), timestampProvider.get());
    }
}

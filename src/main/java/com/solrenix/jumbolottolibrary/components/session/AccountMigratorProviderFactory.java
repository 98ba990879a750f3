/*
 * Dagger factory for AccountMigratorProvider. Unlike the other factories here, get passes the
 * providers themselves instead of their values, so nothing is resolved until
 * AccountMigratorProvider.create runs. create stores the providers, and newInstance calls the
 * constructor.
 */
package com.solrenix.jumbolottolibrary.components.session;

import app.api.MigrationApi;

import com.solrenix.util.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountMigratorProviderFactory implements Factory<AccountMigratorProvider> {

    private final Provider<MigrationApi> apiProvider;

    private final Provider<Cache> cacheProvider;

    private final Provider<CustomerDataManager> customerDataProvider;

    public AccountMigratorProviderFactory(Provider<MigrationApi> apiProvider,
        Provider<Cache> cacheProvider,
        Provider<CustomerDataManager> customerDataProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.customerDataProvider = customerDataProvider;
    }

    public static AccountMigratorProviderFactory create(Provider<MigrationApi> apiProvider,
        Provider<Cache> cacheProvider,
        Provider<CustomerDataManager> customerDataProvider) {
        return new AccountMigratorProviderFactory(apiProvider, cacheProvider, customerDataProvider);
    }

    public static AccountMigratorProvider newInstance(Provider<MigrationApi> apiProvider,
        Provider<Cache> cacheProvider,
        Provider<CustomerDataManager> customerDataProvider) {
        return new AccountMigratorProvider(apiProvider, cacheProvider, customerDataProvider);
    }

    /**
     * Returns a new AccountMigratorProvider on each call, and all of them share these same three
     * providers.
     */
    @Override
    public AccountMigratorProvider get() {
        return newInstance(apiProvider, cacheProvider, customerDataProvider);
    }
}

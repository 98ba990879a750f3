/*
 * Builds an AccountMigrator on each call for a coroutine context the caller chooses. The migration
 * API, cache and customer data are taken from their providers at that moment rather than when this
 * object is built.
 */
package com.solrenix.jumbolottolibrary.components.session;

import app.api.MigrationApi;

import com.solrenix.util.cache.Cache;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AccountMigratorProvider implements AccountMigrator.AccountMigratorFactory {

    private final Provider<MigrationApi> apiProvider;

    private final Provider<Cache> cacheProvider;

    private final Provider<CustomerDataManager> customerDataProvider;

    public AccountMigratorProvider(Provider<MigrationApi> apiProvider,
        Provider<Cache> cacheProvider,
        Provider<CustomerDataManager> customerDataProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.customerDataProvider = customerDataProvider;
    }

    /**
     * The providers are read on every create, so each migrator gets whatever they hand out at that
     * time.
     */
    @Override
    public AccountMigrator create(CoroutineContext context) {
        return new AccountMigrator(apiProvider.get(), cacheProvider.get(), customerDataProvider.get(), context);
    }
}

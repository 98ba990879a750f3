/*
 * Assembles an AccountMigrationViewModel from five dependencies: customer data, translations,
 * configuration, segments and an AccountMigrator.AccountMigratorFactory. The constructor and
 * create only keep the providers. get resolves all five and passes them to newViewModel, which
 * calls the view model constructor in the same order. Each get therefore returns a new view model,
 * and whether dependencies are shared between view models depends only on how each provider scopes
 * its value.
 */
package com.solrenix.jumbolotto.components.account.migration;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.AccountMigrator;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountMigrationViewModelFactory implements
    Factory<AccountMigrationViewModel> {

    private final Provider<CustomerDataManager> customerDataManager;

    private final Provider<TranslationManager> translationManager;

    private final Provider<ConfigManager> configManager;

    private final Provider<SegmentManager> segmentManager;

    /**
     * Provides the migrator factory, not a migrator, so the view model receives an
     * AccountMigratorFactory instance.
     */
    private final Provider<AccountMigrator.AccountMigratorFactory> accountMigrator;

    public AccountMigrationViewModelFactory(
        Provider<CustomerDataManager> customerDataManager,
        Provider<TranslationManager> translationManager,
        Provider<ConfigManager> configManager,
        Provider<SegmentManager> segmentManager,
        Provider<AccountMigrator.AccountMigratorFactory> accountMigrator) {
        this.customerDataManager = customerDataManager;
        this.translationManager = translationManager;
        this.configManager = configManager;
        this.segmentManager = segmentManager;
        this.accountMigrator = accountMigrator;
    }

    public static AccountMigrationViewModelFactory create(
        Provider<CustomerDataManager> customerDataManager,
        Provider<TranslationManager> translationManager,
        Provider<ConfigManager> configManager,
        Provider<SegmentManager> segmentManager,
        Provider<AccountMigrator.AccountMigratorFactory> accountMigrator) {
        return new AccountMigrationViewModelFactory(customerDataManager, translationManager,
            configManager, segmentManager, accountMigrator);
    }

    /**
     * Static entry point for callers that already hold all five values. The argument order must
     * match the constructor, and because each type differs, a swap fails to compile.
     */
    public static AccountMigrationViewModel newViewModel(
        CustomerDataManager customerDataManager,
        TranslationManager translationManager,
        ConfigManager configManager,
        SegmentManager segmentManager,
        AccountMigrator.AccountMigratorFactory accountMigratorFactory) {
        return new AccountMigrationViewModel(customerDataManager, translationManager, configManager,
            segmentManager, accountMigratorFactory);
    }

    @Override
    public AccountMigrationViewModel get() {
        // All five providers resolve in parameter order before the constructor runs, so a failing
        // provider stops creation before any view model exists.
        return newViewModel(customerDataManager.get(), translationManager.get(), configManager.get(),
            segmentManager.get(), accountMigrator.get());
    }
}

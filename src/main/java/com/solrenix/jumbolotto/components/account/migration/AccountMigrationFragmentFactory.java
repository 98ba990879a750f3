package com.solrenix.jumbolotto.components.account.migration;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import k.a.a;

/**
 * Builds a new AccountMigrationFragment per get(), handing in the view model factory through the
 * constructor.
 */
public final class AccountMigrationFragmentFactory implements Factory<AccountMigrationFragment> {

    private final a<ViewModelProvider.Factory> provider;

    public AccountMigrationFragmentFactory(a<ViewModelProvider.Factory> provider) {
        this.provider = provider;
    }

    public static AccountMigrationFragmentFactory create(a<ViewModelProvider.Factory> provider) {
        return new AccountMigrationFragmentFactory(provider);
    }

    /**
     * Static path when a ViewModelProvider.Factory is already at hand.
     */
    public static AccountMigrationFragment newInstance(ViewModelProvider.Factory viewModelFactory) {
        return new AccountMigrationFragment(viewModelFactory);
    }

    @Override
    public AccountMigrationFragment get() {
        return newInstance(provider.get());
    }
}

/*
 * Builds an AccountMigrationFragment through its constructor, passing the
 * ViewModelProvider.Factory resolved from the stored provider. create stores the provider, and
 * each get resolves it and returns a new fragment via newInstance.
 */
package com.solrenix.jumbolotto.components.account.migration;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountMigrationFragmentFactory implements Factory<AccountMigrationFragment> {

    private final Provider<ViewModelProvider.Factory> provider;

    public AccountMigrationFragmentFactory(Provider<ViewModelProvider.Factory> provider) {
        this.provider = provider;
    }

    public static AccountMigrationFragmentFactory create(Provider<ViewModelProvider.Factory> provider) {
        return new AccountMigrationFragmentFactory(provider);
    }

    /**
     * Constructor injection, so the fragment holds its view model factory as soon as it exists.
     */
    public static AccountMigrationFragment newInstance(ViewModelProvider.Factory viewModelFactory) {
        return new AccountMigrationFragment(viewModelFactory);
    }

    @Override
    public AccountMigrationFragment get() {
        return newInstance(provider.get());
    }
}

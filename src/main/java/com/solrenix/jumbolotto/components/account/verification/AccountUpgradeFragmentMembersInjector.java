/*
 * Dagger members injector that fills AccountUpgradeFragment.viewModelFactory, which is
 * package-private so it can be assigned from here. injectMembers asks the provider for a factory
 * on each call and hands it to the static setter, which callers can also use directly without a
 * provider.
 */
package com.solrenix.jumbolotto.components.account.verification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class AccountUpgradeFragmentMembersInjector implements
    MembersInjector<AccountUpgradeFragment> {

  /**
   * Sets the view model factory of the given fragment.
   */
  public static void injectViewModelFactory(AccountUpgradeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountUpgradeFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<AccountUpgradeFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountUpgradeFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountUpgradeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

/*
 * Dagger factory that builds an AccountVerificationFragment through its constructor, passing a
 * CustomerDataManager and an AccountVerificationViewModel.Factory. get fetches both from their
 * providers at call time, and each call makes a new fragment. create wraps the two providers,
 * while newInstance builds the fragment from instances that are already available.
 */
package com.solrenix.jumbolotto.components.account.verification;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountVerificationFragmentFactory implements Factory<AccountVerificationFragment> {
  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<AccountVerificationViewModel.Factory> viewModelFactoryProvider;

  public AccountVerificationFragmentFactory(Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<AccountVerificationViewModel.Factory> viewModelFactoryProvider) {
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AccountVerificationFragment get() {
    // The arguments follow the order of the fragment constructor: the customer data manager first,
    // then the view model factory.
    return newInstance(customerDataManagerProvider.get(), viewModelFactoryProvider.get());
  }

  public static AccountVerificationFragmentFactory create(
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<AccountVerificationViewModel.Factory> viewModelFactoryProvider) {
    return new AccountVerificationFragmentFactory(customerDataManagerProvider, viewModelFactoryProvider);
  }

  public static AccountVerificationFragment newInstance(CustomerDataManager customerDataManager,
      AccountVerificationViewModel.Factory viewModelFactory) {
    return new AccountVerificationFragment(customerDataManager, viewModelFactory);
  }
}

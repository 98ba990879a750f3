/*
 * Sets the two injected fields of SpendLimitDialogFragment: the view model factory provider
 * itself, and a CustomerDataManager resolved from its provider when injectMembers runs. The static
 * setters do the plain field writes and can be used with values already in hand.
 */
package com.solrenix.jumbolotto.components.limits;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpendLimitDialogFragment_MembersInjector implements MembersInjector<SpendLimitDialogFragment> {
  public static void injectViewModelFactory(SpendLimitDialogFragment instance,
      Provider<SpendLimitViewModel.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCustomerDataManager(SpendLimitDialogFragment instance,
      CustomerDataManager customerDataManager) {
    instance.customerDataManager = customerDataManager;
  }

  private final javax.inject.Provider<SpendLimitViewModel.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

  public SpendLimitDialogFragment_MembersInjector(javax.inject.Provider<SpendLimitViewModel.Factory> viewModelFactoryProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  public static dagger.MembersInjector<SpendLimitDialogFragment> create(javax.inject.Provider<SpendLimitViewModel.Factory> viewModelFactoryProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
    return new SpendLimitDialogFragment_MembersInjector(viewModelFactoryProvider, customerDataManagerProvider);
  }

  @Override
  public void injectMembers(SpendLimitDialogFragment instance) {
    // Passes the Provider rather than a factory, so the fragment calls get() only when it builds
    // its view model; the customer data manager, by contrast, is resolved here.
    injectViewModelFactory(instance, viewModelFactoryProvider);
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
  }
}

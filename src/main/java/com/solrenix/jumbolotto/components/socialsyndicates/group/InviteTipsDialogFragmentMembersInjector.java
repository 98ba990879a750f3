/*
 * Sets a InviteTipsDialogFragment's three injected fields: the view model factory, the
 * AppNavigator stored as groupViewModel, and the CustomerDataManager. Each field has a static
 * setter that writes the package-private field directly. injectMembers pulls one value from each
 * provider and passes it to the matching setter.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.MembersInjector;

public final class InviteTipsDialogFragmentMembersInjector implements MembersInjector<InviteTipsDialogFragment>
{
    /**
     * Writes the package-private field directly, so the fragment needs no setter of its own.
     */
    public static void injectViewModelFactory(InviteTipsDialogFragment instance, ViewModelProvider.Factory viewModelFactory)
    {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectGroupViewModel(InviteTipsDialogFragment instance, AppNavigator groupViewModel)
    {
        instance.groupViewModel = groupViewModel;
    }

    public static void injectCustomerDataManager(InviteTipsDialogFragment instance, CustomerDataManager customerDataManager)
    {
        instance.customerDataManager = customerDataManager;
    }

  /**
   * Providers are kept rather than values, so each injection asks them again.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<AppNavigator> groupViewModelProvider;
  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

  public InviteTipsDialogFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<AppNavigator> groupViewModelProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.groupViewModelProvider = groupViewModelProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  public static dagger.MembersInjector<InviteTipsDialogFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<AppNavigator> groupViewModelProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
    return new InviteTipsDialogFragmentMembersInjector(viewModelFactoryProvider, groupViewModelProvider, customerDataManagerProvider);
  }

  @Override
  public void injectMembers(InviteTipsDialogFragment instance) {
    // Calls each provider once per injection, in this order: factory, navigator, customer data
    // manager.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGroupViewModel(instance, groupViewModelProvider.get());
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
  }
}

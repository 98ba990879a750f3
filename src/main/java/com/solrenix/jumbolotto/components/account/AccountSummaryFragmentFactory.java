/*
 * Creates AccountSummaryFragment instances for Dagger from four Providers: a SegmentManager, a
 * CustomerDataManager, an AppNavigator and a ViewModelProvider.Factory. The static create method
 * stores the providers in a new factory. get resolves them and forwards the values to newInstance,
 * which calls the fragment constructor. Unlike the login fragment factory, the view model factory
 * comes last here, so the parameter order is specific to this fragment's constructor.
 */
package com.solrenix.jumbolotto.components.account;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSummaryFragmentFactory implements Factory<AccountSummaryFragment> {
  private final Provider<SegmentManager> segmentManagerProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<AppNavigator> appContextProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountSummaryFragmentFactory(Provider<SegmentManager> segmentManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<AppNavigator> appContextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.appContextProvider = appContextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Resolves all four providers on every call, in field order, and returns a fresh fragment built
   * from them.
   */
  @Override
  public AccountSummaryFragment get() {
    return newInstance(segmentManagerProvider.get(), customerDataManagerProvider.get(), appContextProvider.get(), viewModelFactoryProvider.get());
  }

  public static AccountSummaryFragmentFactory create(
      Provider<SegmentManager> segmentManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<AppNavigator> appContextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountSummaryFragmentFactory(segmentManagerProvider, customerDataManagerProvider, appContextProvider, viewModelFactoryProvider);
  }

  /**
   * Positional arguments map one to one onto the fragment constructor, so reordering the
   * parameters here needs the same change there.
   */
  public static AccountSummaryFragment newInstance(SegmentManager segmentManager,
      CustomerDataManager customerDataManager, AppNavigator appContext,
      ViewModelProvider.Factory viewModelFactory) {
    return new AccountSummaryFragment(segmentManager, customerDataManager, appContext, viewModelFactory);
  }
}

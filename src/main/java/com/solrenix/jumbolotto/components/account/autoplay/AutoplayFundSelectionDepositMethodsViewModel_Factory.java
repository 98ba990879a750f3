/*
 * Builds AutoplayFundSelectionDepositMethodsViewModel instances: get wraps the CustomerDataManager
 * provider and the JumboApi provider in DoubleCheck.lazy and passes the two Lazy handles to the
 * view model constructor through newInstance.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import app.api.JumboApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoplayFundSelectionDepositMethodsViewModel_Factory implements Factory<AutoplayFundSelectionDepositMethodsViewModel> {
  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<JumboApi> dependencyProvider;

  public AutoplayFundSelectionDepositMethodsViewModel_Factory(
      Provider<CustomerDataManager> customerDataManagerProvider, Provider<JumboApi> dependencyProvider) {
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AutoplayFundSelectionDepositMethodsViewModel get() {
    // Each get makes a new view model with its own Lazy wrappers. Each wrapper calls its provider
    // at most once, on its first get, and then keeps returning that value, so neither dependency
    // is built until the view model uses it.
    return newInstance(DoubleCheck.lazy(customerDataManagerProvider), DoubleCheck.lazy(dependencyProvider));
  }

  public static AutoplayFundSelectionDepositMethodsViewModel_Factory create(
      Provider<CustomerDataManager> customerDataManagerProvider, Provider<JumboApi> dependencyProvider) {
    return new AutoplayFundSelectionDepositMethodsViewModel_Factory(customerDataManagerProvider, dependencyProvider);
  }

  public static AutoplayFundSelectionDepositMethodsViewModel newInstance(
      Lazy<CustomerDataManager> customerDataManager, Lazy<JumboApi> dependency) {
    return new AutoplayFundSelectionDepositMethodsViewModel(customerDataManager, dependency);
  }
}

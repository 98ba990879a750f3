/*
 * Supplies AccountActionsTriggerViewModel instances to Dagger from two providers, one for customer
 * data and one for segments. get() resolves both on each call and passes them to newInstance,
 * which calls the view model constructor with the arguments in the same order.
 */
package com.solrenix.jumbolotto.components.account;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountActionsTriggerViewModel_Factory implements Factory<AccountActionsTriggerViewModel> {
  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  public AccountActionsTriggerViewModel_Factory(
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  @Override
  public AccountActionsTriggerViewModel get() {
    // A new view model is built on every get(). Nothing is cached here, so whether instances are
    // reused is up to the caller.
    return newInstance(customerDataManagerProvider.get(), segmentManagerProvider.get());
  }

  public static AccountActionsTriggerViewModel_Factory create(
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    return new AccountActionsTriggerViewModel_Factory(customerDataManagerProvider, segmentManagerProvider);
  }

  /**
   * Argument order must match the view model constructor: customer data manager first, segment
   * manager second.
   */
  public static AccountActionsTriggerViewModel newInstance(
      CustomerDataManager customerDataManager, SegmentManager segmentManager) {
    return new AccountActionsTriggerViewModel(customerDataManager, segmentManager);
  }
}

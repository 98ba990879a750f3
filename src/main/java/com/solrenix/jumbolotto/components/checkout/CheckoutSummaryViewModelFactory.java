/*
 * Creates CheckoutSummaryViewModel instances for Dagger from providers of the customer data
 * manager and segment manager; each get() resolves both and builds a new view model through
 * newInstance.
 */
package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutSummaryViewModelFactory implements Factory<CheckoutSummaryViewModel> {
  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  public CheckoutSummaryViewModelFactory(Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  @Override
  public CheckoutSummaryViewModel get() {
    // Both dependencies are resolved on every call, so whether the same managers come back depends
    // on how their providers are scoped.
    return newInstance(customerDataManagerProvider.get(), segmentManagerProvider.get());
  }

  public static CheckoutSummaryViewModelFactory create(
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    return new CheckoutSummaryViewModelFactory(customerDataManagerProvider, segmentManagerProvider);
  }

  /**
   * Forwards its arguments in constructor order and calls the package-private view model
   * constructor directly.
   */
  public static CheckoutSummaryViewModel newInstance(CustomerDataManager customerDataManager,
      SegmentManager segmentManager) {
    return new CheckoutSummaryViewModel(customerDataManager, segmentManager);
  }
}

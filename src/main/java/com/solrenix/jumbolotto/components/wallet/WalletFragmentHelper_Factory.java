/*
 * Builds a WalletFragmentHelper from a SegmentManager, a WalletPagerFactory and a
 * CustomerDataManager. It resolves all three providers eagerly on each get() and passes them in
 * constructor order.
 */
package com.solrenix.jumbolotto.components.wallet;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

public final class WalletFragmentHelper_Factory implements dagger.internal.Factory<WalletFragmentHelper>  {
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  /**
   * Despite the helper name, this supplies the WalletPagerFactory, which is the second constructor
   * argument.
   */
  private final javax.inject.Provider<WalletPagerFactory> helperProvider;

  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

  public WalletFragmentHelper_Factory(javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<WalletPagerFactory> helperProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
    this.helperProvider = helperProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  public static WalletFragmentHelper_Factory create(javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<WalletPagerFactory> helperProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
    return new WalletFragmentHelper_Factory(segmentManagerProvider, helperProvider, customerDataManagerProvider);
  }

  /**
   * Static entry point for building the helper from dependencies that are already resolved,
   * bypassing the providers.
   */
  public static WalletFragmentHelper newInstance(SegmentManager segmentManager, WalletPagerFactory helper, CustomerDataManager customerDataManager) {
    return new WalletFragmentHelper(segmentManager, helper, customerDataManager);
  }

  @Override
  public WalletFragmentHelper get() {
    // A new helper is built on every call. WalletFragment's factory wraps its helper provider in
    // DoubleCheck.lazy, so a helper reached that way is built on the first read rather than when
    // the fragment is constructed.
    return newInstance(segmentManagerProvider.get(), helperProvider.get(), customerDataManagerProvider.get());
  }
}

/*
 * Fills the customerManager and segmentManager fields of a GroupSettingsFragment through Dagger's
 * MembersInjector contract. create wraps two Providers, and injectMembers reads each provider once
 * and hands the value to a static setter. Other code can also call those setters directly with
 * ready values. The fragment fields must stay visible within the package, or these direct
 * assignments will not compile.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.MembersInjector;

public final class GroupSettingsFragmentMembersInjector implements MembersInjector<GroupSettingsFragment> {
  /**
   * This is a plain field write with no checks, so a null argument is stored as given.
   */
  public static void injectCustomerManager(GroupSettingsFragment instance,
      CustomerDataManager customerDataManager) {
    instance.customerManager = customerDataManager;
  }

  public static void injectSegmentManager(GroupSettingsFragment instance,
      SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }

  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public GroupSettingsFragmentMembersInjector(javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<GroupSettingsFragment> create(javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new GroupSettingsFragmentMembersInjector(customerDataManagerProvider, segmentManagerProvider);
  }

  @Override
  public void injectMembers(GroupSettingsFragment instance) {
    // Customer data is injected before the segment manager. Neither setter reads the other field,
    // so the order has no effect on the result.
    injectCustomerManager(instance, customerDataManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
  }
}

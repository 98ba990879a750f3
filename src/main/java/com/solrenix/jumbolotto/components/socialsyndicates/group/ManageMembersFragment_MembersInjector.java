/*
 * Supplies the customerDataManager and segmentManager fields of ManageMembersFragment through
 * Dagger's MembersInjector. create stores two Providers, and injectMembers fetches a value from
 * each and assigns it through the static setters. Both fields must be set before updateGroup or
 * the adapter's tap and avatar callbacks run, since those use the fields without null checks.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.MembersInjector;

public final class ManageMembersFragment_MembersInjector implements MembersInjector<ManageMembersFragment> {
  public static void injectCustomerDataManager(ManageMembersFragment instance,
      CustomerDataManager customerDataManager) {
    // This is a plain field write, so the value is stored even if it is null.
    instance.customerDataManager = customerDataManager;
  }

  public static void injectSegmentManager(ManageMembersFragment instance,
      SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }

  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public ManageMembersFragment_MembersInjector(javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<ManageMembersFragment> create(javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new ManageMembersFragment_MembersInjector(customerDataManagerProvider, segmentManagerProvider);
  }

  @Override
  public void injectMembers(ManageMembersFragment instance) {
    // The order of the two assignments does not matter, because neither setter reads the other
    // field.
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
  }
}

/*
 * Supplies AttributionManager instances to the dependency injector by fetching the preference and
 * customer manager from their providers and passing them to the package-private constructor.
 */
package com.solrenix.jumbolottolibrary.utils;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.utils.preference.AttributionDataPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributionManager_Factory implements Factory<AttributionManager> {
  private final Provider<AttributionDataPreference> preferenceProvider;
  private final Provider<CustomerDataManager> customerManagerProvider;

  public AttributionManager_Factory(
      Provider<AttributionDataPreference> preferenceProvider,
      Provider<CustomerDataManager> customerManagerProvider) {
    this.preferenceProvider = preferenceProvider;
    this.customerManagerProvider = customerManagerProvider;
  }

  @Override
  public AttributionManager get() {
    // Queries both providers again on every call and builds a new AttributionManager each time, so
    // every call also runs the constructor's restore step.
    return newInstance(preferenceProvider.get(), customerManagerProvider.get());
  }

  public static AttributionManager_Factory create(
      Provider<AttributionDataPreference> preferenceProvider,
      Provider<CustomerDataManager> customerManagerProvider) {
    return new AttributionManager_Factory(preferenceProvider, customerManagerProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static AttributionManager newInstance(AttributionDataPreference attributionDataPreference, CustomerDataManager customerManager) {
    return new AttributionManager(attributionDataPreference, customerManager);
  }
}

/*
 * Builds StartupViewModel objects for Dagger from four providers, one each for the branding,
 * segment, customer-data and config managers. get() asks every provider for a value at the moment
 * of the call and hands the four results to newInstance, so each call makes a new view model.
 * Whether the managers are shared depends on how the providers are scoped. The static create and
 * newInstance let generated or hand-written code build either the factory or the view model
 * without calling a constructor directly.
 */
package com.solrenix.jumbolotto.components.launch;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

/**
 * Holds only the providers and resolves nothing until get() is called, so building the factory
 * costs no dependency lookups.
 */
public final class StartupViewModelFactory implements Factory<StartupViewModel> {
  private final javax.inject.Provider<BrandingManager> brandingManagerProvider;

  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

  private final javax.inject.Provider<ConfigManager> configManagerProvider;

  public StartupViewModelFactory(
      javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider,
      javax.inject.Provider<CustomerDataManager> customerDataManagerProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider) {
    this.brandingManagerProvider = brandingManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static StartupViewModelFactory create(javax.inject.Provider<BrandingManager> brandingManagerProvider,
      javax.inject.Provider<SegmentManager> segmentManagerProvider,
      javax.inject.Provider<CustomerDataManager> customerDataManagerProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider) {
    return new StartupViewModelFactory(brandingManagerProvider, segmentManagerProvider, customerDataManagerProvider, configManagerProvider);
  }

  /**
   * Builds a view model from managers that are already resolved, skipping the providers entirely.
   * get() calls this, so a change to the view model's constructor is needed only here.
   */
  public static StartupViewModel newInstance(BrandingManager brandingManager, SegmentManager segmentManager,
      CustomerDataManager customerDataManager, ConfigManager configManager) {
    return new StartupViewModel(brandingManager, segmentManager, customerDataManager, configManager);
  }

  @Override
  public StartupViewModel get() {
    // The providers are read in constructor argument order, each once per call.
    return newInstance(brandingManagerProvider.get(), segmentManagerProvider.get(), customerDataManagerProvider.get(), configManagerProvider.get());
  }
}

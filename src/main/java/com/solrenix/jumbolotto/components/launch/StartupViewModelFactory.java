package com.solrenix.jumbolotto.components.launch;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import com.solrenix.jumbolotto.components.limits.Factory;

/**
 * Builds a StartupViewModel from four providers. Each get() call creates a new view model from
 * whatever the providers return at that moment.
 */
public final class StartupViewModelFactory implements Factory<StartupViewModel> {
  private final k.a.a<BrandingManager> brandingManagerProvider;

  private final k.a.a<SegmentManager> segmentManagerProvider;

  private final k.a.a<CustomerDataManager> customerDataManagerProvider;

  private final k.a.a<ConfigManager> configManagerProvider;

  public StartupViewModelFactory(
      k.a.a<BrandingManager> brandingManagerProvider, k.a.a<SegmentManager> segmentManagerProvider,
      k.a.a<CustomerDataManager> customerDataManagerProvider,
      k.a.a<ConfigManager> configManagerProvider) {
    this.brandingManagerProvider = brandingManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static StartupViewModelFactory create(k.a.a<BrandingManager> brandingManagerProvider,
      k.a.a<SegmentManager> segmentManagerProvider,
      k.a.a<CustomerDataManager> customerDataManagerProvider,
      k.a.a<ConfigManager> configManagerProvider) {
    return new StartupViewModelFactory(brandingManagerProvider, segmentManagerProvider, customerDataManagerProvider, configManagerProvider);
  }

  /**
   * Builds directly from already-resolved dependencies and bypasses the providers. The argument
   * order must match the StartupViewModel constructor.
   */
  public static StartupViewModel newInstance(BrandingManager brandingManager, SegmentManager segmentManager,
      CustomerDataManager customerDataManager, ConfigManager configManager) {
    return new StartupViewModel(brandingManager, segmentManager, customerDataManager, configManager);
  }

  @Override
  public StartupViewModel get() {
    // Providers are resolved on every call, in the order branding, segment, customer data, config.
    // Nothing is kept between calls.
    return newInstance(brandingManagerProvider.get(), segmentManagerProvider.get(), customerDataManagerProvider.get(), configManagerProvider.get());
  }
}

/*
 * Dagger factory that builds a SubvariantManager from three injected dependencies. get resolves
 * each provider at call time and hands the results to newInstance, which constructs a new manager
 * on every call. create and newInstance give generated component code static entry points, so it
 * can build the factory or the manager without going through an instance.
 */
package com.solrenix.jumbolottolibrary.components.subvariant;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.preference.RegionalAreaPreference;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubvariantManagerFactory implements Factory<SubvariantManager> {
  private final Provider<ConfigManager> configProvider;

  private final Provider<RegionalAreaPreference> preferencesProvider;

  private final Provider<CustomerDataManager> customerDataProvider;

  public SubvariantManagerFactory(
      Provider<ConfigManager> configProvider,
      Provider<RegionalAreaPreference> preferencesProvider,
      Provider<CustomerDataManager> customerDataProvider) {
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.customerDataProvider = customerDataProvider;
  }

  @Override
  public SubvariantManager get() {
    // The three providers are resolved in constructor argument order each time get is called. Any
    // scoping of config, preference or customer data comes from those providers, not from this
    // factory.
    return newInstance(configProvider.get(), preferencesProvider.get(), customerDataProvider.get());
  }

  public static SubvariantManagerFactory create(
      Provider<ConfigManager> configProvider,
      Provider<RegionalAreaPreference> preferencesProvider,
      Provider<CustomerDataManager> customerDataProvider) {
    return new SubvariantManagerFactory(configProvider, preferencesProvider, customerDataProvider);
  }

  /**
   * Static so that callers already holding the dependencies can build a manager directly,
   * bypassing the provider fields.
   */
  public static SubvariantManager newInstance(ConfigManager config,
      RegionalAreaPreference preferences, CustomerDataManager customerData) {
    return new SubvariantManager(config, preferences, customerData);
  }
}

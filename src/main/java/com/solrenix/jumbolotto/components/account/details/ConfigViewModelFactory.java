/*
 * Creates a ConfigViewModel on each get by resolving the stored ConfigManager provider and passing
 * the result to the constructor through newViewModel; create only stores the provider.
 */
package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigViewModelFactory implements Factory<ConfigViewModel> {
  private final Provider<ConfigManager> configManager;

  public ConfigViewModelFactory(Provider<ConfigManager> configManager) {
    this.configManager = configManager;
  }

  public static ConfigViewModelFactory create(Provider<ConfigManager> configManager) {
    return new ConfigViewModelFactory(configManager);
  }

  /**
   * Static path for callers that already hold a ConfigManager; no provider is involved.
   */
  public static ConfigViewModel newViewModel(ConfigManager configManager) {
    return new ConfigViewModel(configManager);
  }

  @Override
  public ConfigViewModel get() {
    return newViewModel(configManager.get());
  }
}

package com.solrenix.jumbolotto.components.wallet;

import androidx.lifecycle.l0;
import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

/**
 * Builds a new WalletActionDepositFragment on every get(), and no fragment or dependency is cached
 * between calls.
 */
public final class WalletActionDepositFragment_Factory implements dagger.internal.e_2<WalletActionFragment.WalletActionDepositFragment>  {
  private final k.a.a<SegmentManager> segmentManagerProvider;

  private final k.a.a<ConfigManager> configManagerProvider;

  private final k.a.a<AppNavigator> walletHelperProvider;

  private final k.a.a<l0.b> viewModelFactoryProvider;

  /**
   * walletHelperProvider yields an AppNavigator, which the fragment receives as its third
   * constructor argument.
   */
  public WalletActionDepositFragment_Factory(k.a.a<SegmentManager> segmentManagerProvider, k.a.a<ConfigManager> configManagerProvider, k.a.a<AppNavigator> walletHelperProvider, k.a.a<l0.b> viewModelFactoryProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.walletHelperProvider = walletHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static WalletActionDepositFragment_Factory create(k.a.a<SegmentManager> segmentManagerProvider, k.a.a<ConfigManager> configManagerProvider, k.a.a<AppNavigator> walletHelperProvider, k.a.a<l0.b> viewModelFactoryProvider) {
    return new WalletActionDepositFragment_Factory(segmentManagerProvider, configManagerProvider, walletHelperProvider, viewModelFactoryProvider);
  }

  public static WalletActionFragment.WalletActionDepositFragment newInstance(SegmentManager segmentManager, ConfigManager configManager, AppNavigator walletHelper, l0.b viewModelFactory) {
    return new WalletActionFragment.WalletActionDepositFragment(segmentManager, configManager, walletHelper, viewModelFactory);
  }

  @Override
  public WalletActionFragment.WalletActionDepositFragment get() {
    // All four providers are queried on each call, in constructor order: segment manager, config
    // manager, navigator, view-model factory. Keep this order matched to newInstance whenever
    // either signature changes.
    return newInstance(segmentManagerProvider.get(), configManagerProvider.get(), walletHelperProvider.get(), viewModelFactoryProvider.get());
  }
}

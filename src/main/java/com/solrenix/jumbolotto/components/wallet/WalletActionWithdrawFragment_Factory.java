/*
 * Constructs WalletActionWithdrawFragment, nested in WalletActionFragment, with the same four
 * dependencies as its deposit counterpart: a segment manager, a config manager, an AppNavigator
 * and a ViewModelProvider.Factory. get() resolves each stored provider once per call and hands the
 * results to newInstance. Code that already holds the four objects can call the static newInstance
 * directly.
 */
package com.solrenix.jumbolotto.components.wallet;

import androidx.lifecycle.ViewModelProvider;
import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

public final class WalletActionWithdrawFragment_Factory implements dagger.internal.Factory<WalletActionFragment.WalletActionWithdrawFragment>  {
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  private final javax.inject.Provider<ConfigManager> configManagerProvider;

  /**
   * Holds an AppNavigator despite the walletHelper name; it becomes the fragment's third
   * constructor argument.
   */
  private final javax.inject.Provider<AppNavigator> walletHelperProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WalletActionWithdrawFragment_Factory(javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<ConfigManager> configManagerProvider, javax.inject.Provider<AppNavigator> walletHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.walletHelperProvider = walletHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static WalletActionWithdrawFragment_Factory create(javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<ConfigManager> configManagerProvider, javax.inject.Provider<AppNavigator> walletHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WalletActionWithdrawFragment_Factory(segmentManagerProvider, configManagerProvider, walletHelperProvider, viewModelFactoryProvider);
  }

  /**
   * The order follows the fragment constructor exactly, and since all four parameter types differ,
   * a mismatched order is caught at compile time.
   */
  public static WalletActionFragment.WalletActionWithdrawFragment newInstance(SegmentManager segmentManager, ConfigManager configManager, AppNavigator walletHelper, ViewModelProvider.Factory viewModelFactory) {
    return new WalletActionFragment.WalletActionWithdrawFragment(segmentManager, configManager, walletHelper, viewModelFactory);
  }

  @Override
  public WalletActionFragment.WalletActionWithdrawFragment get() {
    // Nothing is cached: each call returns a new fragment and resolves all providers again, so any
    // sharing of instances depends on the providers passed to create.
    return newInstance(segmentManagerProvider.get(), configManagerProvider.get(), walletHelperProvider.get(), viewModelFactoryProvider.get());
  }
}

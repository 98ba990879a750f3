/*
 * Builds WalletActionViewModel.DepositViewModel instances by resolving a DepositProcessor and
 * passing it to the nested view model's constructor.
 */
package com.solrenix.jumbolotto.components.wallet;

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor;

public final class WalletActionDepositViewModel_Factory implements dagger.internal.Factory<WalletActionViewModel.DepositViewModel>  {
  private final javax.inject.Provider<DepositProcessor> processorProvider;

  public WalletActionDepositViewModel_Factory(javax.inject.Provider<DepositProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  public static WalletActionDepositViewModel_Factory create(javax.inject.Provider<DepositProcessor> processorProvider) {
    return new WalletActionDepositViewModel_Factory(processorProvider);
  }

  public static WalletActionViewModel.DepositViewModel newInstance(DepositProcessor processor) {
    return new WalletActionViewModel.DepositViewModel(processor);
  }

  @Override
  public WalletActionViewModel.DepositViewModel get() {
    // The processor provider is resolved eagerly on each get(), whereas the withdraw view model's
    // factory wraps its provider in a Lazy. A new view model is returned every time.
    return newInstance(processorProvider.get());
  }
}

package com.solrenix.jumbolotto.components.wallet;

import app.api.JumboApi;

public final class WalletActionWithdrawViewModel_Factory implements dagger.internal.Factory<WalletActionViewModel.WithdrawViewModel>  {
  private final javax.inject.Provider<JumboApi> clientProvider;

  public WalletActionWithdrawViewModel_Factory(javax.inject.Provider<JumboApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static WalletActionWithdrawViewModel_Factory create(javax.inject.Provider<JumboApi> clientProvider) {
    return new WalletActionWithdrawViewModel_Factory(clientProvider);
  }

  public static WalletActionViewModel.WithdrawViewModel newInstance(dagger.Lazy<JumboApi> api) {
    return new WalletActionViewModel.WithdrawViewModel(api);
  }

  @Override
  public WalletActionViewModel.WithdrawViewModel get() {
    // Unlike the deposit view model, the client provider's get() is not called here; it goes
    // through DoubleCheck.lazy to fit the Lazy parameter.
    return newInstance(dagger.internal.DoubleCheck.lazy(clientProvider));
  }
}

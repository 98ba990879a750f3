package com.solrenix.jumbolotto.components.wallet;

import app.api.client.ApiClient;

public final class WalletActionWithdrawViewModel_Factory implements dagger.internal.e_2<WalletActionViewModel$WithdrawViewModel>  {
  private final k.a.a<ApiClient> clientProvider;

  public WalletActionWithdrawViewModel_Factory(k.a.a<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static WalletActionWithdrawViewModel_Factory create(k.a.a<ApiClient> clientProvider) {
    return new WalletActionWithdrawViewModel_Factory(clientProvider);
  }

  public static WalletActionViewModel$WithdrawViewModel newInstance(h.a<ApiClient> api) {
    return new WalletActionViewModel$WithdrawViewModel(api);
  }

  @Override
  public WalletActionViewModel$WithdrawViewModel get() {
    // Unlike the deposit view model, the client provider's get() is not called here; it goes
    // through dagger.internal.d.a to fit the h.a parameter.
    return newInstance(dagger.internal.d.a(clientProvider));
  }
}

package com.solrenix.jumbolotto.components.wallet;

public final class WalletFragment_Factory implements dagger.internal.Factory<WalletFragment>  {
  private final javax.inject.Provider<WalletFragmentHelper> helperProvider;

  public WalletFragment_Factory(javax.inject.Provider<WalletFragmentHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static WalletFragment_Factory create(javax.inject.Provider<WalletFragmentHelper> helperProvider) {
    return new WalletFragment_Factory(helperProvider);
  }

  public static WalletFragment newInstance(dagger.Lazy<WalletFragmentHelper> helper) {
    return new WalletFragment(helper);
  }

  @Override
  public WalletFragment get() {
    // The helper provider's get() is not called here; it goes through DoubleCheck.lazy to fit
    // the Lazy parameter that WalletFragment takes.
    return newInstance(dagger.internal.DoubleCheck.lazy(helperProvider));
  }
}

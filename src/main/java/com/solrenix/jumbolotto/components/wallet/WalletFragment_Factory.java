package com.solrenix.jumbolotto.components.wallet;

public final class WalletFragment_Factory implements dagger.internal.e_2<WalletFragment>  {
  private final k.a.a<WalletFragmentHelper> helperProvider;

  public WalletFragment_Factory(k.a.a<WalletFragmentHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static WalletFragment_Factory create(k.a.a<WalletFragmentHelper> helperProvider) {
    return new WalletFragment_Factory(helperProvider);
  }

  public static WalletFragment newInstance(h.a<WalletFragmentHelper> helper) {
    return new WalletFragment(helper);
  }

  @Override
  public WalletFragment get() {
    // The helper provider's get() is not called here; it goes through dagger.internal.d.a to fit
    // the h.a parameter that WalletFragment takes.
    return newInstance(dagger.internal.d.a(helperProvider));
  }
}

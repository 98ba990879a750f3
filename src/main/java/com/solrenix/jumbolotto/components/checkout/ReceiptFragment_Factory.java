package com.solrenix.jumbolotto.components.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.components.common.SocialSharer;
import com.solrenix.jumbolotto.components.links.AppLinkHandler;

import dagger.internal.Factory;

import k.a.a;

/**
 * Each get() returns a new ReceiptFragment.
 */
public final class ReceiptFragment_Factory implements Factory<ReceiptFragment> {
  private final a<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a<ReceiptViewModel.AssistedFactory> receiptViewModelFactoryProvider;

  private final a<ReceiptDisplayItems.ReceiptDisplayItemsFactory> presenterFactoryProvider;

  /**
   * Despite its name, this holds a SocialSharer, which newInstance passes on as adapterFactory.
   */
  private final a<SocialSharer> adapterFactoryProvider;

  private final a<AppLinkHandler> linksProvider;

  private final a<AppNavigator> appProvider;

  public ReceiptFragment_Factory(a<ViewModelProvider.Factory> viewModelFactoryProvider,
      a<ReceiptViewModel.AssistedFactory> receiptViewModelFactoryProvider,
      a<ReceiptDisplayItems.ReceiptDisplayItemsFactory> presenterFactoryProvider,
      a<SocialSharer> adapterFactoryProvider, a<AppLinkHandler> linksProvider,
      a<AppNavigator> appProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.receiptViewModelFactoryProvider = receiptViewModelFactoryProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.linksProvider = linksProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ReceiptFragment get() {
    // Every source except linksProvider is resolved here. linksProvider is passed as-is, so the
    // fragment fetches the AppLinkHandler only when it calls get().
    return newInstance(viewModelFactoryProvider.get(), receiptViewModelFactoryProvider.get(), presenterFactoryProvider.get(), adapterFactoryProvider.get(), linksProvider, appProvider.get());
  }

  public static ReceiptFragment_Factory create(
      a<ViewModelProvider.Factory> viewModelFactoryProvider,
      a<ReceiptViewModel.AssistedFactory> receiptViewModelFactoryProvider,
      a<ReceiptDisplayItems.ReceiptDisplayItemsFactory> presenterFactoryProvider,
      a<SocialSharer> adapterFactoryProvider, a<AppLinkHandler> linksProvider,
      a<AppNavigator> appProvider) {
    return new ReceiptFragment_Factory(viewModelFactoryProvider, receiptViewModelFactoryProvider, presenterFactoryProvider, adapterFactoryProvider, linksProvider, appProvider);
  }

  /**
   * Arguments are forwarded by position, so this order must match the ReceiptFragment constructor.
   */
  public static ReceiptFragment newInstance(ViewModelProvider.Factory viewModelFactory,
      ReceiptViewModel.AssistedFactory receiptViewModelFactory,
      ReceiptDisplayItems.ReceiptDisplayItemsFactory presenterFactory,
      SocialSharer adapterFactory, a<AppLinkHandler> links, AppNavigator app) {
    return new ReceiptFragment(viewModelFactory, receiptViewModelFactory, presenterFactory, adapterFactory, links, app);
  }
}

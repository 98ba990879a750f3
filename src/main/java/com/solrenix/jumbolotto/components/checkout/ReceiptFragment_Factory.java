/*
 * Builds ReceiptFragment instances for Dagger from six providers stored by the constructor or by
 * create. get() resolves five of them immediately. It forwards them, together with the unresolved
 * links provider, to newInstance, which calls the fragment constructor. Each get() therefore
 * produces a new fragment with freshly obtained dependencies.
 */
package com.solrenix.jumbolotto.components.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.components.common.SocialSharer;
import com.solrenix.jumbolotto.components.links.AppLinkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptFragment_Factory implements Factory<ReceiptFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the ReceiptViewModel.AssistedFactory, whose create takes an order id. It is kept
   * separate from the general ViewModelProvider.Factory above.
   */
  private final Provider<ReceiptViewModel.AssistedFactory> receiptViewModelFactoryProvider;

  private final Provider<ReceiptDisplayItems.ReceiptDisplayItemsFactory> presenterFactoryProvider;

  /**
   * Holds the SocialSharer; newInstance receives its value as the adapterFactory argument.
   */
  private final Provider<SocialSharer> adapterFactoryProvider;

  private final Provider<AppLinkHandler> linksProvider;

  private final Provider<AppNavigator> appProvider;

  public ReceiptFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ReceiptViewModel.AssistedFactory> receiptViewModelFactoryProvider,
      Provider<ReceiptDisplayItems.ReceiptDisplayItemsFactory> presenterFactoryProvider,
      Provider<SocialSharer> adapterFactoryProvider, Provider<AppLinkHandler> linksProvider,
      Provider<AppNavigator> appProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.receiptViewModelFactoryProvider = receiptViewModelFactoryProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.linksProvider = linksProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ReceiptFragment get() {
    // Only linksProvider is handed over unresolved, so the AppLinkHandler is obtained when the
    // fragment calls get() on it rather than here. All other arguments are resolved on every call.
    return newInstance(viewModelFactoryProvider.get(), receiptViewModelFactoryProvider.get(), presenterFactoryProvider.get(), adapterFactoryProvider.get(), linksProvider, appProvider.get());
  }

  public static ReceiptFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ReceiptViewModel.AssistedFactory> receiptViewModelFactoryProvider,
      Provider<ReceiptDisplayItems.ReceiptDisplayItemsFactory> presenterFactoryProvider,
      Provider<SocialSharer> adapterFactoryProvider, Provider<AppLinkHandler> linksProvider,
      Provider<AppNavigator> appProvider) {
    return new ReceiptFragment_Factory(viewModelFactoryProvider, receiptViewModelFactoryProvider, presenterFactoryProvider, adapterFactoryProvider, linksProvider, appProvider);
  }

  /**
   * Arguments are forwarded positionally, so their order must match the ReceiptFragment
   * constructor.
   */
  public static ReceiptFragment newInstance(ViewModelProvider.Factory viewModelFactory,
      ReceiptViewModel.AssistedFactory receiptViewModelFactory,
      ReceiptDisplayItems.ReceiptDisplayItemsFactory presenterFactory,
      SocialSharer adapterFactory, Provider<AppLinkHandler> links, AppNavigator app) {
    return new ReceiptFragment(viewModelFactory, receiptViewModelFactory, presenterFactory, adapterFactory, links, app);
  }
}

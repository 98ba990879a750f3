/*
 * Builds CheckoutSummaryFragment instances for Dagger from seven injected providers. The
 * constructor and create only store the providers, so nothing is resolved until get() runs. get()
 * hands newInstance a mix of resolved values, lazy wrappers and one raw provider, and newInstance
 * is the single place that calls the fragment constructor. Each get() call yields a new fragment.
 */
package com.solrenix.jumbolotto.components.checkout;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutSummaryFragmentFactory implements Factory<CheckoutSummaryFragment> {
  private final Provider<AppNavigator> appProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<ProductOffersManager> productOffersManagerProvider;

  private final Provider<SummaryCalculator> checkoutSourceProvider;

  /**
   * Passed to the fragment as the provider itself rather than as a value, so the fragment can
   * request CheckoutItemsDisplayItem instances whenever it calls get() on it.
   */
  private final Provider<CheckoutItemsDisplayItem> supportProvider;

  private final Provider<DepositProcessor> depositProcessorProvider;

  public CheckoutSummaryFragmentFactory(Provider<AppNavigator> appProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ProductOffersManager> productOffersManagerProvider,
      Provider<SummaryCalculator> checkoutSourceProvider,
      Provider<CheckoutItemsDisplayItem> supportProvider,
      Provider<DepositProcessor> depositProcessorProvider) {
    this.appProvider = appProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.productOffersManagerProvider = productOffersManagerProvider;
    this.checkoutSourceProvider = checkoutSourceProvider;
    this.supportProvider = supportProvider;
    this.depositProcessorProvider = depositProcessorProvider;
  }

  @Override
  public CheckoutSummaryFragment get() {
    // DoubleCheck.lazy wraps the navigator and the view model factory. Each is resolved only on
    // the first Lazy.get() inside the fragment, and that same instance is returned afterwards. The
    // cart, offers, calculator and deposit processor are resolved now, once per call.
    // supportProvider is passed through unresolved.
    return newInstance(DoubleCheck.lazy(appProvider), DoubleCheck.lazy(viewModelFactoryProvider), cartManagerProvider.get(), productOffersManagerProvider.get(), checkoutSourceProvider.get(), supportProvider, depositProcessorProvider.get());
  }

  /**
   * Static entry point for wiring this factory; it stores the providers and resolves none of them.
   */
  public static CheckoutSummaryFragmentFactory create(Provider<AppNavigator> appProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ProductOffersManager> productOffersManagerProvider,
      Provider<SummaryCalculator> checkoutSourceProvider,
      Provider<CheckoutItemsDisplayItem> supportProvider,
      Provider<DepositProcessor> depositProcessorProvider) {
    return new CheckoutSummaryFragmentFactory(appProvider, viewModelFactoryProvider, cartManagerProvider, productOffersManagerProvider, checkoutSourceProvider, supportProvider, depositProcessorProvider);
  }

  /**
   * Values are forwarded positionally with no checks, so the argument order must match the
   * CheckoutSummaryFragment constructor.
   */
  public static CheckoutSummaryFragment newInstance(dagger.Lazy<AppNavigator> app,
      dagger.Lazy<ViewModelProvider.Factory> viewModelFactory, CartManager cartManager,
      ProductOffersManager productOffersManager, SummaryCalculator checkoutSource,
      Provider<CheckoutItemsDisplayItem> support, DepositProcessor depositProcessor) {
    return new CheckoutSummaryFragment(app, viewModelFactory, cartManager, productOffersManager, checkoutSource, support, depositProcessor);
  }
}

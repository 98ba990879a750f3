/*
 * Fills five fields of a CartItemsListFragment from providers: the cart and customer managers, the
 * product offers manager, a factory for the list adapter, and a provider for the app link handler.
 * The constructor or create stores the providers, and injectMembers reads each one and passes the
 * value to the matching static setter, which assigns the fragment's field directly.
 */
package com.solrenix.jumbolotto.components.cart;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartItemsListFragmentMembersInjector implements MembersInjector<CartItemsListFragment> {
    public static void injectCartManager(CartItemsListFragment instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    /**
     * The fragment receives the factory, not an adapter, so building the adapter is left to the
     * fragment.
     */
    public static void injectPresenterFactory(CartItemsListFragment instance, CartListAdapter.CartListAdapterFactory presenterFactory) {
        instance.presenterFactory = presenterFactory;
    }

    public static void injectCustomerDataManager(CartItemsListFragment instance, CustomerDataManager customerDataManager) {
        instance.customerDataManager = customerDataManager;
    }

    /**
     * Stores a Provider rather than an AppLinkHandler, so no handler is obtained during injection;
     * the fragment gets one each time it calls get on this provider.
     */
    public static void injectAppLinkHandlerProvider(CartItemsListFragment instance, Provider<AppLinkHandler> appLinkHandlerProvider) {
        instance.appLinkHandlerProvider = appLinkHandlerProvider;
    }

    public static void injectProductOffersManager(CartItemsListFragment instance, ProductOffersManager productOffersManager) {
        instance.productOffersManager = productOffersManager;
    }

  private final javax.inject.Provider<CartManager> cartManagerProvider;

  private final javax.inject.Provider<CartListAdapter.CartListAdapterFactory> presenterFactoryProvider;

  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

  /**
   * A provider of providers: its get yields the Provider that is stored on the fragment, which is
   * why its type nests one level deeper than the other fields.
   */
  private final javax.inject.Provider<Provider<AppLinkHandler>> appLinkHandlerProviderProvider;

  private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;

  public CartItemsListFragmentMembersInjector(javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CartListAdapter.CartListAdapterFactory> presenterFactoryProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<Provider<AppLinkHandler>> appLinkHandlerProviderProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.appLinkHandlerProviderProvider = appLinkHandlerProviderProvider;
    this.productOffersManagerProvider = productOffersManagerProvider;
  }

  public static dagger.MembersInjector<CartItemsListFragment> create(javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CartListAdapter.CartListAdapterFactory> presenterFactoryProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<Provider<AppLinkHandler>> appLinkHandlerProviderProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
    return new CartItemsListFragmentMembersInjector(cartManagerProvider, presenterFactoryProvider, customerDataManagerProvider, appLinkHandlerProviderProvider, productOffersManagerProvider);
  }

  @Override
  public void injectMembers(CartItemsListFragment instance) {
    injectCartManager(instance, cartManagerProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
    injectAppLinkHandlerProvider(instance, appLinkHandlerProviderProvider.get());
    injectProductOffersManager(instance, productOffersManagerProvider.get());
  }
}

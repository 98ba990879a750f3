/*
 * Fills the eight dependency fields of a CartFragment from javax.inject providers. The constructor
 * or create stores one provider per dependency, and injectMembers later asks each provider for a
 * value and hands it to the matching static setter, which writes the field directly. The static
 * setters can also be called on their own to set a single field without going through the
 * providers. Because the setters assign fields of another class, each target field in CartFragment
 * must be non-private.
 */
package com.solrenix.jumbolotto.components.cart;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier;

import dagger.MembersInjector;

/**
 * Holds providers rather than values, so one instance can inject any number of fragments, and each
 * call to injectMembers asks the providers again.
 */
public final class CartFragmentMembersInjector implements MembersInjector<CartFragment> {
    /**
     * Assigns without a null check, so a null argument leaves the field null; the same holds for
     * every setter below.
     */
    public static void injectPlayManager(CartFragment instance, AutoplayManager playManager) {
        instance.playManager = playManager;
    }

    public static void injectCartManager(CartFragment instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static void injectCustomerDataManager(CartFragment instance, CustomerDataManager customerDataManager) {
        instance.customerDataManager = customerDataManager;
    }

    public static void injectKeyboardNotifier(CartFragment instance, KeyboardNotifier keyboardNotifier) {
        instance.keyboardNotifier = keyboardNotifier;
    }

    public static void injectOrderManager(CartFragment instance, OrderManager orderManager) {
        instance.orderManager = orderManager;
    }

    public static void injectSegmentManager(CartFragment instance, SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

    public static void injectSessionManager2(CartFragment instance, SessionManager sessionManager2) {
        instance.sessionManager2 = sessionManager2;
    }

    public static void injectUrlBuilder(CartFragment instance, UrlBuilder urlBuilder) {
        instance.urlBuilder = urlBuilder;
    }

  /**
   * The provider fields are final, set once in the constructor and read only inside injectMembers.
   */
  private final javax.inject.Provider<AutoplayManager> playManagerProvider;

  private final javax.inject.Provider<CartManager> cartManagerProvider;

  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

  private final javax.inject.Provider<KeyboardNotifier> keyboardNotifierProvider;

  private final javax.inject.Provider<OrderManager> orderManagerProvider;

  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  private final javax.inject.Provider<SessionManager> sessionManager2Provider;

  private final javax.inject.Provider<UrlBuilder> urlBuilderProvider;

  public CartFragmentMembersInjector(javax.inject.Provider<AutoplayManager> playManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<KeyboardNotifier> keyboardNotifierProvider, javax.inject.Provider<OrderManager> orderManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<SessionManager> sessionManager2Provider, javax.inject.Provider<UrlBuilder> urlBuilderProvider) {
    this.playManagerProvider = playManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.keyboardNotifierProvider = keyboardNotifierProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.sessionManager2Provider = sessionManager2Provider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the argument order must match the
   * constructor's, and since all eight provider types differ, a misordered call fails to compile.
   */
  public static dagger.MembersInjector<CartFragment> create(javax.inject.Provider<AutoplayManager> playManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<KeyboardNotifier> keyboardNotifierProvider, javax.inject.Provider<OrderManager> orderManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<SessionManager> sessionManager2Provider, javax.inject.Provider<UrlBuilder> urlBuilderProvider) {
    return new CartFragmentMembersInjector(playManagerProvider, cartManagerProvider, customerDataManagerProvider, keyboardNotifierProvider, orderManagerProvider, segmentManagerProvider, sessionManager2Provider, urlBuilderProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectPlayManager(instance, playManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
    injectKeyboardNotifier(instance, keyboardNotifierProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
    injectSessionManager2(instance, sessionManager2Provider.get());
    injectUrlBuilder(instance, urlBuilderProvider.get());
  }
}

/*
 * Fills six fields of a MyInfoFragment: cart, customer data, the JumboApi account service, orders,
 * place search and segments. The constructor and create store one provider per field.
 * injectMembers resolves each provider once, in field order, and hands the value to the matching
 * static setter. The setters write the field directly with no checks, so single fields can be set
 * without building the injector. All six values are resolved eagerly during injection, unlike
 * injectors here that pass a Provider or a Lazy.
 */
package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.places.PlaceSearchManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import app.api.JumboApi;

import dagger.MembersInjector;

public final class MyInfoFragmentInjector implements MembersInjector<MyInfoFragment> {

    public static void injectCartManager(MyInfoFragment instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static void injectCustomerDataManager(MyInfoFragment instance,
            CustomerDataManager customerDataManager) {
        instance.customerDataManager = customerDataManager;
    }

    public static void injectAccountService(MyInfoFragment instance, JumboApi accountService) {
        instance.accountService = accountService;
    }

    public static void injectOrderManager(MyInfoFragment instance, OrderManager orderManager) {
        instance.orderManager = orderManager;
    }

    public static void injectPlacesHelper(MyInfoFragment instance, PlaceSearchManager placesHelper) {
        instance.placesHelper = placesHelper;
    }

    public static void injectSegmentManager(MyInfoFragment instance,
            SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

  /**
   * Kept in the same order as the constructor and create parameters. Each parameter has a distinct
   * type, so a swapped argument fails to compile.
   */
  private final javax.inject.Provider<CartManager> cartManagerProvider;
  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;
  private final javax.inject.Provider<JumboApi> accountServiceProvider;
  private final javax.inject.Provider<OrderManager> orderManagerProvider;
  private final javax.inject.Provider<PlaceSearchManager> placesHelperProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public MyInfoFragmentInjector(javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<JumboApi> accountServiceProvider, javax.inject.Provider<OrderManager> orderManagerProvider, javax.inject.Provider<PlaceSearchManager> placesHelperProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.placesHelperProvider = placesHelperProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<MyInfoFragment> create(javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<JumboApi> accountServiceProvider, javax.inject.Provider<OrderManager> orderManagerProvider, javax.inject.Provider<PlaceSearchManager> placesHelperProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new MyInfoFragmentInjector(cartManagerProvider, customerDataManagerProvider, accountServiceProvider, orderManagerProvider, placesHelperProvider, segmentManagerProvider);
  }

  @Override
  public void injectMembers(MyInfoFragment instance) {
    // Resolves in the order cart, customer data, account service, orders, places, segments. If a
    // provider throws, the fields set before it stay set and the later ones stay unset.
    injectCartManager(instance, cartManagerProvider.get());
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectPlacesHelper(instance, placesHelperProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
  }
}

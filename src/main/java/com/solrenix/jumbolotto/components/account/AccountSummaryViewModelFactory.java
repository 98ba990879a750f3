/*
 * Produces AccountSummaryViewModel instances for Dagger from eleven Providers, one per view model
 * dependency: session, customer data, orders, product offers, a product offers loader, cart,
 * segments, translation, configuration, content cards and updates. create and the public
 * constructor only store the providers, and nothing is resolved until get runs. get then calls
 * each provider once and hands the eleven values to newInstance, which passes them unchanged to
 * the view model constructor. Every parameter list here repeats the same order, so adding or
 * moving a dependency means editing the fields, the constructor, create, get, newInstance and the
 * view model constructor together.
 */
package com.solrenix.jumbolotto.components.account;

import com.solrenix.jumbolotto.components.updater.UpdateManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersLoader;
import com.solrenix.jumbolottolibrary.components.marketing.BrazeContentCardsManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSummaryViewModelFactory implements Factory<AccountSummaryViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<ProductOffersManager> productOffersManagerProvider;

  /**
   * Holds a ProductOffersLoader provider; its value is passed as the fifth view model argument,
   * right after the ProductOffersManager.
   */
  private final Provider<ProductOffersLoader> ticketManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BrazeContentCardsManager> brazeContentCardsManagerProvider;

  private final Provider<UpdateManager> updaterProvider;

  /**
   * Only assigns the providers. No provider is called here, so resolving the dependencies is
   * deferred until get.
   */
  public AccountSummaryViewModelFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<ProductOffersManager> productOffersManagerProvider,
      Provider<ProductOffersLoader> ticketManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<SegmentManager> segmentManagerProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BrazeContentCardsManager> brazeContentCardsManagerProvider,
      Provider<UpdateManager> updaterProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.productOffersManagerProvider = productOffersManagerProvider;
    this.ticketManagerProvider = ticketManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.brazeContentCardsManagerProvider = brazeContentCardsManagerProvider;
    this.updaterProvider = updaterProvider;
  }

  /**
   * Resolves the eleven providers left to right, in the same order as the view model's parameters,
   * and builds a new view model on every call. If any provider throws, the exception propagates
   * and no view model is created.
   */
  @Override
  public AccountSummaryViewModel get() {
    return newInstance(sessionManagerProvider.get(), customerDataManagerProvider.get(), orderManagerProvider.get(), productOffersManagerProvider.get(), ticketManagerProvider.get(), cartManagerProvider.get(), segmentManagerProvider.get(), translationManagerProvider.get(), configManagerProvider.get(), brazeContentCardsManagerProvider.get(), updaterProvider.get());
  }

  /**
   * Equivalent to calling the public constructor: a static entry point taking the same eleven
   * providers in the same order.
   */
  public static AccountSummaryViewModelFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<ProductOffersManager> productOffersManagerProvider,
      Provider<ProductOffersLoader> ticketManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<SegmentManager> segmentManagerProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BrazeContentCardsManager> brazeContentCardsManagerProvider,
      Provider<UpdateManager> updaterProvider) {
    return new AccountSummaryViewModelFactory(sessionManagerProvider, customerDataManagerProvider, orderManagerProvider, productOffersManagerProvider, ticketManagerProvider, cartManagerProvider, segmentManagerProvider, translationManagerProvider, configManagerProvider, brazeContentCardsManagerProvider, updaterProvider);
  }

  /**
   * Lets code that already holds the eleven dependencies build a view model directly, bypassing
   * the providers; each argument is forwarded unchanged in its position.
   */
  public static AccountSummaryViewModel newInstance(SessionManager sessionManager,
      CustomerDataManager customerDataManager, OrderManager orderManager,
      ProductOffersManager productOffersManager, ProductOffersLoader ticketManager,
      CartManager cartManager, SegmentManager segmentManager,
      TranslationManager translationManager, ConfigManager configManager,
      BrazeContentCardsManager brazeContentCardsManager, UpdateManager updater) {
    return new AccountSummaryViewModel(sessionManager, customerDataManager, orderManager, productOffersManager, ticketManager, cartManager, segmentManager, translationManager, configManager, brazeContentCardsManager, updater);
  }
}

/*
 * Creates AccountFragment objects for Dagger from providers for the cart, segment, customer data,
 * subvariant, configuration, feedback, URL building, navigation and session. get() pulls one value
 * from each provider and passes them to newInstance, which hands them to the fragment constructor
 * in the same order. The class is named without an underscore but follows the same Factory
 * contract, with static create and newInstance entry points.
 */
package com.solrenix.jumbolotto.components.account;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.FeedbackManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces AccountFragment instances from nine providers.
 */
public final class AccountFragmentFactory implements Factory<AccountFragment> {
  /**
   * Supplies the first constructor argument. Provider order here follows the constructor's
   * parameter order, not the order of the imports.
   */
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<SubvariantManager> subvariantManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<FeedbackManager> feedbackManagerProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  /**
   * Supplies the SessionManager, the last constructor argument.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the providers only. Resolution waits until each get() call, so building the factory
   * requests nothing from them.
   */
  public AccountFragmentFactory(Provider<CartManager> cartManagerProvider,
      Provider<SegmentManager> segmentManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SubvariantManager> subvariantManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<FeedbackManager> feedbackManagerProvider,
      Provider<UrlBuilder> urlBuilderProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.subvariantManagerProvider = subvariantManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountFragment get() {
    // Resolves every provider on each call and produces a distinct AccountFragment each time. Two
    // calls give two fragments even when the managers they receive are the same shared objects.
    return newInstance(cartManagerProvider.get(), segmentManagerProvider.get(), customerDataManagerProvider.get(), subvariantManagerProvider.get(), configManagerProvider.get(), feedbackManagerProvider.get(), urlBuilderProvider.get(), appNavigatorProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor, with identical parameters in the same order.
   */
  public static AccountFragmentFactory create(Provider<CartManager> cartManagerProvider,
      Provider<SegmentManager> segmentManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SubvariantManager> subvariantManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<FeedbackManager> feedbackManagerProvider,
      Provider<UrlBuilder> urlBuilderProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AccountFragmentFactory(cartManagerProvider, segmentManagerProvider, customerDataManagerProvider, subvariantManagerProvider, configManagerProvider, feedbackManagerProvider, urlBuilderProvider, appNavigatorProvider, sessionManagerProvider);
  }

  /**
   * Calls the constructor with dependencies that are already resolved. Keep this parameter list
   * aligned with AccountFragment's constructor, get() and create whenever any of them changes.
   */
  public static AccountFragment newInstance(CartManager cartManager, SegmentManager segmentManager,
      CustomerDataManager customerDataManager, SubvariantManager subvariantManager,
      ConfigManager configManager, FeedbackManager feedbackManager, UrlBuilder urlBuilder, AppNavigator appNavigator,
      SessionManager sessionManager) {
    return new AccountFragment(cartManager, segmentManager, customerDataManager, subvariantManager, configManager, feedbackManager, urlBuilder, appNavigator, sessionManager);
  }
}

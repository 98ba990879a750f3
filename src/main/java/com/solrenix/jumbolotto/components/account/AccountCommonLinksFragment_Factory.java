/*
 * Dagger Factory for AccountCommonLinksFragment that holds nine providers, covering navigation,
 * URL building, segments, customer data, subvariants, feedback, endpoints, support email and
 * configuration. Each get() resolves all nine in a fixed order and forwards them to newInstance,
 * which passes them by position to the fragment constructor. The static create builds the factory
 * from the same nine providers, and newInstance builds the fragment from dependencies the caller
 * already holds.
 */
package com.solrenix.jumbolotto.components.account;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;
import com.solrenix.jumbolottolibrary.components.EndpointManager;
import com.solrenix.jumbolottolibrary.components.FeedbackManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCommonLinksFragment_Factory implements Factory<AccountCommonLinksFragment> {
  /**
   * Supplies the AppNavigator that becomes the constructor's first argument, named primary in
   * newInstance.
   */
  private final Provider<AppNavigator> primaryProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<SubvariantManager> subvariantManagerProvider;

  private final Provider<FeedbackManager> feedbackManagerProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  /**
   * Supplies the SupportEmailHelper that newInstance receives under the name utils, passed eighth.
   */
  private final Provider<SupportEmailHelper> utilsProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs.
   */
  public AccountCommonLinksFragment_Factory(Provider<AppNavigator> primaryProvider,
      Provider<UrlBuilder> urlBuilderProvider, Provider<SegmentManager> segmentManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SubvariantManager> subvariantManagerProvider,
      Provider<FeedbackManager> feedbackManagerProvider, Provider<EndpointManager> endpointManagerProvider,
      Provider<SupportEmailHelper> utilsProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.primaryProvider = primaryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.subvariantManagerProvider = subvariantManagerProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.endpointManagerProvider = endpointManagerProvider;
    this.utilsProvider = utilsProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public AccountCommonLinksFragment get() {
    // Every call resolves all nine providers again, in declaration order, and no fragment is
    // created if any of them throws. Each parameter has a distinct type, so putting two arguments
    // in the wrong order fails to compile instead of silently swapping dependencies.
    return newInstance(primaryProvider.get(), urlBuilderProvider.get(), segmentManagerProvider.get(), customerDataManagerProvider.get(), subvariantManagerProvider.get(), feedbackManagerProvider.get(), endpointManagerProvider.get(), utilsProvider.get(), configManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static AccountCommonLinksFragment_Factory create(Provider<AppNavigator> primaryProvider,
      Provider<UrlBuilder> urlBuilderProvider, Provider<SegmentManager> segmentManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SubvariantManager> subvariantManagerProvider,
      Provider<FeedbackManager> feedbackManagerProvider, Provider<EndpointManager> endpointManagerProvider,
      Provider<SupportEmailHelper> utilsProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new AccountCommonLinksFragment_Factory(primaryProvider, urlBuilderProvider, segmentManagerProvider, customerDataManagerProvider, subvariantManagerProvider, feedbackManagerProvider, endpointManagerProvider, utilsProvider, configManagerProvider);
  }

  /**
   * Parameter order mirrors the fragment constructor. Any change to that constructor's signature
   * needs matching changes here, in get() and in create.
   */
  public static AccountCommonLinksFragment newInstance(AppNavigator primary, UrlBuilder urlBuilder,
      SegmentManager segmentManager, CustomerDataManager customerDataManager,
      SubvariantManager subvariantManager, FeedbackManager feedbackManager, EndpointManager endpointManager,
      SupportEmailHelper utils, ConfigManager configManager) {
    return new AccountCommonLinksFragment(primary, urlBuilder, segmentManager, customerDataManager, subvariantManager, feedbackManager, endpointManager, utils, configManager);
  }
}

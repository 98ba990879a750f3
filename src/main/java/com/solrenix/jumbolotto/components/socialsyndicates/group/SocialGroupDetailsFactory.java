/*
 * Creates a SessionSettingsViewModel for a given session id and combines the id with five manager
 * dependencies. The managers come from Providers that are held unresolved, so callers pass only
 * the id and each create call fetches the current instances. Nothing is cached between calls, so
 * every call builds a new view model.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import javax.inject.Provider;

public final class SocialGroupDetailsFactory implements SessionSettingsViewModel.SessionSettingsViewModelFactory {
  private final Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AutoplayManager> autoplayManagerProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  public SocialGroupDetailsFactory(Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider, Provider<BrandingManager> brandingManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<AutoplayManager> autoplayManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider) {
    this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
    this.brandingManagerProvider = brandingManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.autoplayManagerProvider = autoplayManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  @Override
  public SessionSettingsViewModel create(String sessionId) {
    // The argument order must match SessionSettingsViewModel's constructor: session id, then
    // syndicates, branding, session, autoplay and customer data managers. sessionId is passed on
    // without any check.
    return new SessionSettingsViewModel(sessionId, socialSyndicatesManagerProvider.get(), brandingManagerProvider.get(), sessionManagerProvider.get(), autoplayManagerProvider.get(), customerDataManagerProvider.get());
  }
}

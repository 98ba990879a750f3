package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.internal.e_2;

import k.a.a;

/**
 * Supplies SocialGroupDetailsFactory instances built from the same five holders that the factory
 * itself takes.
 */
public final class SocialGroupDetailsFactoryProvider implements e_2<SocialGroupDetailsFactory> {
  private final a<SocialSyndicatesManager> socialSyndicatesManagerProvider;

  private final a<BrandingManager> brandingManagerProvider;

  private final a<SessionManager> sessionManagerProvider;

  private final a<AutoplayManager> autoplayManagerProvider;

  private final a<CustomerDataManager> customerDataManagerProvider;

  public SocialGroupDetailsFactoryProvider(a<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      a<BrandingManager> brandingManagerProvider, a<SessionManager> sessionManagerProvider,
      a<AutoplayManager> autoplayManagerProvider, a<CustomerDataManager> customerDataManagerProvider) {
    this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
    this.brandingManagerProvider = brandingManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.autoplayManagerProvider = autoplayManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  /**
   * Works the same as the constructor. No argument is checked for null.
   */
  public static SocialGroupDetailsFactoryProvider create(
      a<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      a<BrandingManager> brandingManagerProvider, a<SessionManager> sessionManagerProvider,
      a<AutoplayManager> autoplayManagerProvider, a<CustomerDataManager> customerDataManagerProvider) {
    return new SocialGroupDetailsFactoryProvider(socialSyndicatesManagerProvider, brandingManagerProvider, sessionManagerProvider, autoplayManagerProvider, customerDataManagerProvider);
  }

  /**
   * Passes the holders themselves, not their get() results, so nothing is resolved until
   * SocialGroupDetailsFactory.create runs.
   */
  public static SocialGroupDetailsFactory newInstance(
      a<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      a<BrandingManager> brandingManagerProvider, a<SessionManager> sessionManagerProvider,
      a<AutoplayManager> autoplayManagerProvider, a<CustomerDataManager> customerDataManagerProvider) {
    return new SocialGroupDetailsFactory(socialSyndicatesManagerProvider, brandingManagerProvider, sessionManagerProvider, autoplayManagerProvider, customerDataManagerProvider);
  }

  /**
   * Returns a new factory on every call. Callers that need one shared factory must keep the
   * returned instance.
   */
  @Override
  public SocialGroupDetailsFactory get() {
    return newInstance(socialSyndicatesManagerProvider, brandingManagerProvider, sessionManagerProvider, autoplayManagerProvider, customerDataManagerProvider);
  }
}

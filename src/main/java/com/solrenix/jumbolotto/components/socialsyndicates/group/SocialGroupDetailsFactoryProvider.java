/*
 * A Dagger Factory that produces SocialGroupDetailsFactory objects from the same five Providers.
 * create is the static way to build this factory, newInstance builds the target directly, and get
 * delegates to newInstance with the stored providers. The providers themselves are forwarded, not
 * resolved. Looking up the managers is therefore put off until SocialGroupDetailsFactory.create
 * runs, not when get is called.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field keeps a provider unresolved. It is only handed on to the factory that this class
 * builds.
 */
public final class SocialGroupDetailsFactoryProvider implements Factory<SocialGroupDetailsFactory> {
  private final Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AutoplayManager> autoplayManagerProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  public SocialGroupDetailsFactoryProvider(Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      Provider<BrandingManager> brandingManagerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AutoplayManager> autoplayManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider) {
    this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
    this.brandingManagerProvider = brandingManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.autoplayManagerProvider = autoplayManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  /**
   * A static entry point that does the same as the constructor, taking the same five providers in
   * the same order.
   */
  public static SocialGroupDetailsFactoryProvider create(
      Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      Provider<BrandingManager> brandingManagerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AutoplayManager> autoplayManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider) {
    return new SocialGroupDetailsFactoryProvider(socialSyndicatesManagerProvider, brandingManagerProvider, sessionManagerProvider, autoplayManagerProvider, customerDataManagerProvider);
  }

  /**
   * Builds the target without needing a provider instance, passing the five providers straight
   * through in constructor order.
   */
  public static SocialGroupDetailsFactory newInstance(
      Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      Provider<BrandingManager> brandingManagerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AutoplayManager> autoplayManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider) {
    return new SocialGroupDetailsFactory(socialSyndicatesManagerProvider, brandingManagerProvider, sessionManagerProvider, autoplayManagerProvider, customerDataManagerProvider);
  }

  @Override
  public SocialGroupDetailsFactory get() {
    // Each get returns a new SocialGroupDetailsFactory, because no instance is cached here.
    // Resolving the managers still happens later, inside that factory's create.
    return newInstance(socialSyndicatesManagerProvider, brandingManagerProvider, sessionManagerProvider, autoplayManagerProvider, customerDataManagerProvider);
  }
}

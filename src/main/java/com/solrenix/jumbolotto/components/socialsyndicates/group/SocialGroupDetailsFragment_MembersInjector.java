/*
 * Fills six fields of SocialGroupDetailsFragment through Dagger's MembersInjector contract: the
 * session, syndicates, cart, customer data and segment managers, plus the
 * GroupDetailsAdapter.Factory. create captures six Providers, and injectMembers resolves each one
 * once and assigns the value through a matching static setter. Other code can also call the
 * setters with ready values. The targets are the fragment's m-prefixed fields, which must remain
 * visible within the package for these assignments to compile.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.MembersInjector;

public final class SocialGroupDetailsFragment_MembersInjector implements MembersInjector<SocialGroupDetailsFragment> {
  public static void injectSessionManager(SocialGroupDetailsFragment instance,
      SessionManager sessionManager) {
    // A direct field write with no checks, so a null value is stored as given. The other manager
    // setters behave the same way.
    instance.mSessionManager = sessionManager;
  }

  public static void injectSocialSyndicatesManager(SocialGroupDetailsFragment instance,
      SocialSyndicatesManager socialSyndicatesManager) {
    instance.mSocialSyndicatesManager = socialSyndicatesManager;
  }

  public static void injectCartManager(SocialGroupDetailsFragment instance, CartManager cartManager) {
    instance.mCartManager = cartManager;
  }

  public static void injectCustomerDataManager(SocialGroupDetailsFragment instance,
      CustomerDataManager customerDataManager) {
    instance.mCustomerDataManager = customerDataManager;
  }

  public static void injectSegmentManager(SocialGroupDetailsFragment instance,
      SegmentManager segmentManager) {
    instance.mSegmentManager = segmentManager;
  }

  /**
   * The factory is stored in the field named mAdapterFactory. Renaming either side breaks this
   * assignment.
   */
  public static void injectAdapterFactory(SocialGroupDetailsFragment instance,
      GroupDetailsAdapter.Factory adapterFactory) {
    instance.mAdapterFactory = adapterFactory;
  }

  private final javax.inject.Provider<SessionManager> sessionManagerProvider;
  private final javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;
  private final javax.inject.Provider<CartManager> cartManagerProvider;
  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;
  /**
   * Source of the GroupDetailsAdapter.Factory that injectAdapterFactory assigns.
   */
  private final javax.inject.Provider<GroupDetailsAdapter.Factory> factoryProvider;

  /**
   * Each provider is stored unresolved, and nothing is fetched until injectMembers runs. The
   * parameter order here is the order that create forwards.
   */
  public SocialGroupDetailsFragment_MembersInjector(javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<GroupDetailsAdapter.Factory> factoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static dagger.MembersInjector<SocialGroupDetailsFragment> create(javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<GroupDetailsAdapter.Factory> factoryProvider) {
    // Same as the constructor, exposed as a static method that returns the MembersInjector
    // interface type.
    return new SocialGroupDetailsFragment_MembersInjector(sessionManagerProvider, socialSyndicatesManagerProvider, cartManagerProvider, customerDataManagerProvider, segmentManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SocialGroupDetailsFragment instance) {
    // Each provider is called exactly once per injection, in declaration order, with the adapter
    // factory last. If a provider throws, the fields after it are left unassigned.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSocialSyndicatesManager(instance, socialSyndicatesManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
    injectAdapterFactory(instance, factoryProvider.get());
  }
}

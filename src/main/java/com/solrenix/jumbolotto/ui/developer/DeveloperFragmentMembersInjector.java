/*
 * Fills the dependency fields of a DeveloperFragment from seventeen providers. The constructor, or
 * create, stores one Provider per field without calling any of them. injectMembers then calls
 * get() on each provider in a fixed order and passes the result to a matching static inject
 * method, which assigns it straight to the fragment's field. No value is kept in this class, so
 * every injectMembers call asks every provider again. The static setters write the fragment's
 * fields directly, so those fields must stay visible to this package.
 */
package com.solrenix.jumbolotto.ui.developer;

import com.solrenix.jumbolotto.utils.fullstory.FullStory;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.EndpointManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushTokenPreference;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsAudit;
import com.solrenix.jumbolottolibrary.utils.preference.UseNoisyInterceptorPreference;
import com.solrenix.jumbolottolibrary.utils.preference.UsePlayStoreFeedbackPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All provider fields are final and set once in the constructor, so one injector can fill any
 * number of DeveloperFragment instances passed to injectMembers.
 */
public final class DeveloperFragmentMembersInjector implements MembersInjector<DeveloperFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<PushMessagingManager> pushMessagingManagerProvider;

  private final Provider<PushTokenPreference> pushTokenProvider;

  private final Provider<UseNoisyInterceptorPreference> noisyInterceptorPreferenceProvider;

  private final Provider<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider;

  private final Provider<RegionalRulesManager> regionalRulesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * Only the position in the constructor's parameter list separates this from
   * remoteSegmentManagerProvider, because both have the type Provider<SegmentManager>.
   */
  private final Provider<SegmentManager> localSegmentManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  private final Provider<BrandingManager> brandingManagerProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  /**
   * Cache is written with its full package name throughout this file, in fields, parameters and
   * the setter alike.
   */
  private final Provider<com.solrenix.util.cache.Cache> cacheProvider;

  private final Provider<AnalyticsAudit> analyticsAuditProvider;

  private final Provider<SegmentManager> remoteSegmentManagerProvider;

  private final Provider<FullStory> fullStoryProvider;

  /**
   * Only stores references. No provider is called here, so a provider that fails shows it only
   * when injectMembers runs, not when the injector is built.
   */
  public DeveloperFragmentMembersInjector(
      Provider<SessionManager> sessionManagerProvider, Provider<EventQueue> eventQueueProvider,
      Provider<PushMessagingManager> pushMessagingManagerProvider,
      Provider<PushTokenPreference> pushTokenProvider,
      Provider<UseNoisyInterceptorPreference> noisyInterceptorPreferenceProvider,
      Provider<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider,
      Provider<RegionalRulesManager> regionalRulesManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<SegmentManager> localSegmentManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<BrandingManager> brandingManagerProvider, Provider<UrlBuilder> urlBuilderProvider,
      Provider<com.solrenix.util.cache.Cache> cacheProvider,
      Provider<AnalyticsAudit> analyticsAuditProvider,
      Provider<SegmentManager> remoteSegmentManagerProvider, Provider<FullStory> fullStoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.pushMessagingManagerProvider = pushMessagingManagerProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.noisyInterceptorPreferenceProvider = noisyInterceptorPreferenceProvider;
    this.playStoreFeedbackPreferenceProvider = playStoreFeedbackPreferenceProvider;
    this.regionalRulesManagerProvider = regionalRulesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.localSegmentManagerProvider = localSegmentManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.endpointManagerProvider = endpointManagerProvider;
    this.brandingManagerProvider = brandingManagerProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsAuditProvider = analyticsAuditProvider;
    this.remoteSegmentManagerProvider = remoteSegmentManagerProvider;
    this.fullStoryProvider = fullStoryProvider;
  }

  /**
   * Each field gets exactly one get() call, in the order listed. If a get() throws, the fields
   * assigned before it keep their new values and the later ones keep whatever they held, so the
   * fragment is left partly filled.
   */
  @Override
  public void injectMembers(DeveloperFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectPushMessagingManager(instance, pushMessagingManagerProvider.get());
    injectPushToken(instance, pushTokenProvider.get());
    injectNoisyInterceptorPreference(instance, noisyInterceptorPreferenceProvider.get());
    injectPlayStoreFeedbackPreference(instance, playStoreFeedbackPreferenceProvider.get());
    injectRegionalRulesManager(instance, regionalRulesManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectLocalSegmentManager(instance, localSegmentManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectEndpointManager(instance, endpointManagerProvider.get());
    injectBrandingManager(instance, brandingManagerProvider.get());
    injectUrlBuilder(instance, urlBuilderProvider.get());
    injectCache(instance, cacheProvider.get());
    injectAnalyticsAudit(instance, analyticsAuditProvider.get());
    // This is a second Provider<SegmentManager>, separate from the one used for localSegmentManager.
    // Nothing here requires the two to return the same object.
    injectRemoteSegmentManager(instance, remoteSegmentManagerProvider.get());
    // This is the last assignment. Nothing here checks for null, so a provider that returns null
    // leaves that fragment field null without any error at this point.
    injectFullStory(instance, fullStoryProvider.get());
  }

  /**
   * Arguments are passed to the constructor in the same order. localSegmentManagerProvider and
   * remoteSegmentManagerProvider share a type, so swapping them still compiles and silently
   * fills the wrong fields.
   */
  public static MembersInjector<DeveloperFragment> create(Provider<SessionManager> sessionManagerProvider, Provider<EventQueue> eventQueueProvider, Provider<PushMessagingManager> pushMessagingManagerProvider, Provider<PushTokenPreference> pushTokenProvider, Provider<UseNoisyInterceptorPreference> noisyInterceptorPreferenceProvider, Provider<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider, Provider<RegionalRulesManager> regionalRulesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<SegmentManager> localSegmentManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<EndpointManager> endpointManagerProvider, Provider<BrandingManager> brandingManagerProvider, Provider<UrlBuilder> urlBuilderProvider, Provider<com.solrenix.util.cache.Cache> cacheProvider, Provider<AnalyticsAudit> analyticsAuditProvider, Provider<SegmentManager> remoteSegmentManagerProvider, Provider<FullStory> fullStoryProvider) {
    // Each call builds a new injector. Nothing is cached between calls, so two calls with the same
    // providers give two separate objects that behave the same.
    return new DeveloperFragmentMembersInjector(sessionManagerProvider, eventQueueProvider, pushMessagingManagerProvider, pushTokenProvider, noisyInterceptorPreferenceProvider, playStoreFeedbackPreferenceProvider, regionalRulesManagerProvider, cartManagerProvider, localSegmentManagerProvider, configManagerProvider, endpointManagerProvider, brandingManagerProvider, urlBuilderProvider, cacheProvider, analyticsAuditProvider, remoteSegmentManagerProvider, fullStoryProvider);
  }

  /**
   * Each static setter below does one plain field assignment with no check. injectMembers goes
   * through them, and other code can call a single one to replace just that dependency, for
   * example brandingManager, without touching the rest.
   */
  public static void injectBrandingManager(DeveloperFragment instance,
      BrandingManager brandingManager) {
    instance.brandingManager = brandingManager;
  }

  public static void injectCartManager(DeveloperFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectEndpointManager(DeveloperFragment instance,
      EndpointManager endpointManager) {
    instance.endpointManager = endpointManager;
  }

  /**
   * Calling this after injectMembers overwrites the Cache the provider supplied. The last write
   * wins, as with every setter here.
   */
  public static void injectCache(DeveloperFragment instance, com.solrenix.util.cache.Cache cache) {
    instance.cache = cache;
  }

  public static void injectAnalyticsAudit(DeveloperFragment instance,
      AnalyticsAudit analyticsAudit) {
    instance.analyticsAudit = analyticsAudit;
  }

  public static void injectConfigManager(DeveloperFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectPlayStoreFeedbackPreference(DeveloperFragment instance,
      UsePlayStoreFeedbackPreference playStoreFeedbackPreference) {
    instance.playStoreFeedbackPreference = playStoreFeedbackPreference;
  }

  public static void injectEventQueue(DeveloperFragment instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }

  public static void injectFullStory(DeveloperFragment instance, FullStory fullStory) {
    instance.fullStory = fullStory;
  }

  public static void injectPushMessagingManager(DeveloperFragment instance,
      PushMessagingManager pushMessagingManager) {
    instance.pushMessagingManager = pushMessagingManager;
  }

  public static void injectRegionalRulesManager(DeveloperFragment instance,
      RegionalRulesManager regionalRulesManager) {
    instance.regionalRulesManager = regionalRulesManager;
  }

  /**
   * Writes remoteSegmentManager. Because its parameter type matches injectLocalSegmentManager, a
   * caller that uses the wrong setter still compiles.
   */
  public static void injectRemoteSegmentManager(DeveloperFragment instance,
      SegmentManager remoteSegmentManager) {
    instance.remoteSegmentManager = remoteSegmentManager;
  }

  public static void injectSessionManager(DeveloperFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPushToken(DeveloperFragment instance, PushTokenPreference pushToken) {
    instance.pushToken = pushToken;
  }

  /**
   * Counterpart of injectRemoteSegmentManager. It fills only localSegmentManager and never touches
   * the remote field.
   */
  public static void injectLocalSegmentManager(DeveloperFragment instance, SegmentManager localSegmentManager) {
    instance.localSegmentManager = localSegmentManager;
  }

  public static void injectNoisyInterceptorPreference(DeveloperFragment instance,
      UseNoisyInterceptorPreference noisyInterceptorPreference) {
    instance.noisyInterceptorPreference = noisyInterceptorPreference;
  }

  /**
   * Last of the setters. Like the others it holds no reference to the injector, so any code in
   * this package can call it.
   */
  public static void injectUrlBuilder(DeveloperFragment instance, UrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }
}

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
 * Fills the injected fields of a DeveloperFragment from one provider per field. The fields are
 * written directly, so each must be visible from this package.
 */
public final class DeveloperFragmentMembersInjector implements MembersInjector<DeveloperFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<PushMessagingManager> pushMessagingManagerProvider;

  private final Provider<PushTokenPreference> pushRegistrationProvider;

  private final Provider<UseNoisyInterceptorPreference> noisyInterceptorPreferenceProvider;

  private final Provider<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider;

  private final Provider<RegionalRulesManager> regionalRulesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  private final Provider<BrandingManager> eventDispatcherProvider;

  private final Provider<UrlBuilder> syncHelperProvider;

  private final Provider<com.solrenix.util.cache.Cache> cacheProvider;

  private final Provider<AnalyticsAudit> analyticsAuditProvider;

  private final Provider<SegmentManager> alternateSegmentManagerProvider;

  private final Provider<FullStory> fullStoryProvider;

  /**
   * Providers are stored, not resolved. get() runs on every injectMembers call, so each fragment
   * receives whatever its provider supplies at that moment, which may be a fresh or a shared
   * object.
   */
  public DeveloperFragmentMembersInjector(
      Provider<SessionManager> sessionManagerProvider, Provider<EventQueue> eventQueueProvider,
      Provider<PushMessagingManager> pushMessagingManagerProvider,
      Provider<PushTokenPreference> pushRegistrationProvider,
      Provider<UseNoisyInterceptorPreference> noisyInterceptorPreferenceProvider,
      Provider<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider,
      Provider<RegionalRulesManager> regionalRulesManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<SegmentManager> segmentManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<BrandingManager> eventDispatcherProvider, Provider<UrlBuilder> syncHelperProvider,
      Provider<com.solrenix.util.cache.Cache> cacheProvider,
      Provider<AnalyticsAudit> analyticsAuditProvider,
      Provider<SegmentManager> alternateSegmentManagerProvider, Provider<FullStory> fullStoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.pushMessagingManagerProvider = pushMessagingManagerProvider;
    this.pushRegistrationProvider = pushRegistrationProvider;
    this.noisyInterceptorPreferenceProvider = noisyInterceptorPreferenceProvider;
    this.playStoreFeedbackPreferenceProvider = playStoreFeedbackPreferenceProvider;
    this.regionalRulesManagerProvider = regionalRulesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.endpointManagerProvider = endpointManagerProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.syncHelperProvider = syncHelperProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsAuditProvider = analyticsAuditProvider;
    this.alternateSegmentManagerProvider = alternateSegmentManagerProvider;
    this.fullStoryProvider = fullStoryProvider;
  }

  /**
   * Each step is a plain field write that depends on no other, so the order has no effect. A
   * provider that throws stops injection part way, and the later fields stay unset.
   */
  @Override
  public void injectMembers(DeveloperFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectPushMessagingManager(instance, pushMessagingManagerProvider.get());
    injectPushRegistration(instance, pushRegistrationProvider.get());
    injectNoisyInterceptorPreference(instance, noisyInterceptorPreferenceProvider.get());
    injectPlayStoreFeedbackPreference(instance, playStoreFeedbackPreferenceProvider.get());
    injectRegionalRulesManager(instance, regionalRulesManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectEndpointManager(instance, endpointManagerProvider.get());
    injectEventDispatcher(instance, eventDispatcherProvider.get());
    injectSyncHelper(instance, syncHelperProvider.get());
    injectCache(instance, cacheProvider.get());
    injectAnalyticsAudit(instance, analyticsAuditProvider.get());
    // This is a second Provider<SegmentManager>, separate from the one used for segmentManager.
    // Nothing here requires the two to return the same object.
    injectAlternateSegmentManager(instance, alternateSegmentManagerProvider.get());
    injectFullStory(instance, fullStoryProvider.get());
  }

  /**
   * Arguments are passed to the constructor in the same order. segmentManagerProvider and
   * alternateSegmentManagerProvider share a type, so swapping them still compiles and silently
   * fills the wrong fields.
   */
  public static MembersInjector<DeveloperFragment> create(Provider<SessionManager> sessionManagerProvider, Provider<EventQueue> eventQueueProvider, Provider<PushMessagingManager> pushMessagingManagerProvider, Provider<PushTokenPreference> pushRegistrationProvider, Provider<UseNoisyInterceptorPreference> noisyInterceptorPreferenceProvider, Provider<UsePlayStoreFeedbackPreference> playStoreFeedbackPreferenceProvider, Provider<RegionalRulesManager> regionalRulesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<SegmentManager> segmentManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<EndpointManager> endpointManagerProvider, Provider<BrandingManager> eventDispatcherProvider, Provider<UrlBuilder> syncHelperProvider, Provider<com.solrenix.util.cache.Cache> cacheProvider, Provider<AnalyticsAudit> analyticsAuditProvider, Provider<SegmentManager> alternateSegmentManagerProvider, Provider<FullStory> fullStoryProvider) {
    return new DeveloperFragmentMembersInjector(sessionManagerProvider, eventQueueProvider, pushMessagingManagerProvider, pushRegistrationProvider, noisyInterceptorPreferenceProvider, playStoreFeedbackPreferenceProvider, regionalRulesManagerProvider, cartManagerProvider, segmentManagerProvider, configManagerProvider, endpointManagerProvider, eventDispatcherProvider, syncHelperProvider, cacheProvider, analyticsAuditProvider, alternateSegmentManagerProvider, fullStoryProvider);
  }

  /**
   * The static setters each write a single field and can be called without the providers. A null
   * argument is stored as null.
   */
  public static void injectEventDispatcher(DeveloperFragment instance,
      BrandingManager eventDispatcher) {
    instance.userManager = eventDispatcher;
  }

  public static void injectCartManager(DeveloperFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectEndpointManager(DeveloperFragment instance,
      EndpointManager endpointManager) {
    instance.endpointManager = endpointManager;
  }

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

  public static void injectAlternateSegmentManager(DeveloperFragment instance,
      SegmentManager alternateSegmentManager) {
    instance.remoteSegmentManager = alternateSegmentManager;
  }

  public static void injectSessionManager(DeveloperFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPushRegistration(DeveloperFragment instance, PushTokenPreference pushRegistration) {
    instance.pushToken = pushRegistration;
  }

  public static void injectSegmentManager(DeveloperFragment instance, SegmentManager segmentManager) {
    instance.localSegmentManager = segmentManager;
  }

  public static void injectNoisyInterceptorPreference(DeveloperFragment instance,
      UseNoisyInterceptorPreference noisyInterceptorPreference) {
    instance.noisyInterceptorPreference = noisyInterceptorPreference;
  }

  public static void injectSyncHelper(DeveloperFragment instance, UrlBuilder syncHelper) {
    instance.deviceManager = syncHelper;
  }
}

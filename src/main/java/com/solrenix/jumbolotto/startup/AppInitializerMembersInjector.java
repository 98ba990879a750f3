/*
 * Writes the twelve field-injected dependencies of AppInitializer. injectMembers fills them from
 * its providers, while the public static setters let the concrete initializer factories assign the
 * same fields after calling a subclass constructor. The setters write package-private fields
 * directly, which works only because this class shares AppInitializer's package. No setter checks
 * for null, so a missing dependency shows up only when the method that uses it runs.
 */
package com.solrenix.jumbolotto.startup;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolotto.utils.fullstory.FullStory;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CampaignAttributionManager;
import com.solrenix.jumbolottolibrary.components.AppCenterInitializer;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.utils.preference.ResultsWalkthroughVisitedPreference;
import com.solrenix.jumbolottolibrary.utils.session.preference.FirstInstallPreference;

import dagger.MembersInjector;

public final class AppInitializerMembersInjector implements MembersInjector<AppInitializer> {
  /**
   * One provider per injected field, in the same order as the fields of AppInitializer; none is
   * called until injectMembers runs.
   */
  private final javax.inject.Provider<FirstInstallPreference> firstInstallPreferenceProvider;
  private final javax.inject.Provider<SessionManager> sessionManagerProvider;
  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;
  private final javax.inject.Provider<SubvariantManager> subvariantManagerProvider;
  private final javax.inject.Provider<ResultsWalkthroughVisitedPreference> walkthroughVisitedPreferenceProvider;
  private final javax.inject.Provider<CampaignAttributionManager> lotteryManagerProvider;
  private final javax.inject.Provider<BrandingManager> appConfigManagerProvider;
  private final javax.inject.Provider<PushMessagingManager> pushMessagingManagerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;
  private final javax.inject.Provider<Edition> editionProvider;
  private final javax.inject.Provider<FullStory> fullStoryProvider;
  private final javax.inject.Provider<AppCenterInitializer> crashReporterProvider;

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  public AppInitializerMembersInjector(javax.inject.Provider<FirstInstallPreference> firstInstallPreferenceProvider, javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SubvariantManager> subvariantManagerProvider, javax.inject.Provider<ResultsWalkthroughVisitedPreference> walkthroughVisitedPreferenceProvider, javax.inject.Provider<CampaignAttributionManager> lotteryManagerProvider, javax.inject.Provider<BrandingManager> appConfigManagerProvider, javax.inject.Provider<PushMessagingManager> pushMessagingManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<Edition> editionProvider, javax.inject.Provider<FullStory> fullStoryProvider, javax.inject.Provider<AppCenterInitializer> crashReporterProvider) {
    this.firstInstallPreferenceProvider = firstInstallPreferenceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.subvariantManagerProvider = subvariantManagerProvider;
    this.walkthroughVisitedPreferenceProvider = walkthroughVisitedPreferenceProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.pushMessagingManagerProvider = pushMessagingManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.editionProvider = editionProvider;
    this.fullStoryProvider = fullStoryProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Same as the constructor, with the providers in the same order.
   */
  public static AppInitializerMembersInjector create(javax.inject.Provider<FirstInstallPreference> firstInstallPreferenceProvider, javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider, javax.inject.Provider<SubvariantManager> subvariantManagerProvider, javax.inject.Provider<ResultsWalkthroughVisitedPreference> walkthroughVisitedPreferenceProvider, javax.inject.Provider<CampaignAttributionManager> lotteryManagerProvider, javax.inject.Provider<BrandingManager> appConfigManagerProvider, javax.inject.Provider<PushMessagingManager> pushMessagingManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<Edition> editionProvider, javax.inject.Provider<FullStory> fullStoryProvider, javax.inject.Provider<AppCenterInitializer> crashReporterProvider) {
    return new AppInitializerMembersInjector(firstInstallPreferenceProvider, sessionManagerProvider, customerDataManagerProvider, subvariantManagerProvider, walkthroughVisitedPreferenceProvider, lotteryManagerProvider, appConfigManagerProvider, pushMessagingManagerProvider, segmentManagerProvider, editionProvider, fullStoryProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(AppInitializer instance) {
    // Each provider is asked once per call, in field order. Fields already set are overwritten, so
    // calling this again replaces every dependency.
    injectFirstInstallPreference(instance, firstInstallPreferenceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
    injectSubvariantManager(instance, subvariantManagerProvider.get());
    injectWalkthroughVisitedPreference(instance, walkthroughVisitedPreferenceProvider.get());
    injectLotteryManager(instance, lotteryManagerProvider.get());
    injectAppConfigManager(instance, appConfigManagerProvider.get());
    injectPushMessagingManager(instance, pushMessagingManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
    injectEdition(instance, editionProvider.get());
    injectFullStory(instance, fullStoryProvider.get());
    // crashReporter is set last; the setters only assign, so the order has no other effect.
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Feeds recordFirstInstall, which calls isSet and set on this preference.
   */
  public static void injectFirstInstallPreference(AppInitializer instance,
      FirstInstallPreference firstInstallPreference) {
    instance.firstInstallPreference = firstInstallPreference;
  }

  /**
   * Read by isUpdatePromptEligible to block the prompt for logged-in users; a null value here
   * fails only once that method gets past the edition and subvariant checks.
   */
  public static void injectSessionManager(AppInitializer instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * start registers a customer-id listener on this manager, so it must be injected before start is
   * called; InstallAttributionInitializer also reads the current id from it.
   */
  public static void injectCustomerDataManager(AppInitializer instance,
      CustomerDataManager customerDataManager) {
    instance.customerDataManager = customerDataManager;
  }

  /**
   * Consulted by isUpdatePromptEligible through hasAnonymousSubvariantId.
   */
  public static void injectSubvariantManager(AppInitializer instance,
      SubvariantManager subvariantManager) {
    instance.subvariantManager = subvariantManager;
  }

  /**
   * Backs isFirstWalkthroughVisit, which reads and flips its boolean.
   */
  public static void injectWalkthroughVisitedPreference(AppInitializer instance,
      ResultsWalkthroughVisitedPreference walkthroughVisitedPreference) {
    instance.walkthroughVisitedPreference = walkthroughVisitedPreference;
  }

  /**
   * InstallAttributionInitializer reads install attribution data from this object and calls
   * trackInstallOnce on it.
   */
  public static void injectLotteryManager(AppInitializer instance,
      CampaignAttributionManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }

  /**
   * Holds a BrandingManager; AustraliaInitializer asks it for a branding refresh during
   * onInitialize.
   */
  public static void injectAppConfigManager(AppInitializer instance,
      BrandingManager appConfigManager) {
    instance.appConfigManager = appConfigManager;
  }

  /**
   * InstallAttributionInitializer calls registerForPush on it during onInitialize.
   */
  public static void injectPushMessagingManager(AppInitializer instance,
      PushMessagingManager pushMessagingManager) {
    instance.pushMessagingManager = pushMessagingManager;
  }

  /**
   * Plain assignment; the instance keeps whatever reference is passed, including null.
   */
  public static void injectSegmentManager(AppInitializer instance, SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }

  /**
   * isUpdatePromptEligible compares this value with Edition.Play, so it must be set before that
   * method runs. If the edition is Play, the method returns false before touching the other
   * managers.
   */
  public static void injectEdition(AppInitializer instance, Edition edition) {
    instance.edition = edition;
  }

  /**
   * start calls this object's start and, through the customer-id listener, its identify, so it has
   * to be set before start.
   */
  public static void injectFullStory(AppInitializer instance, FullStory fullStory) {
    instance.fullStory = fullStory;
  }

  public static void injectCrashReporter(AppInitializer instance,
      AppCenterInitializer crashReporter) {
    // Used only by startErrorReporting, which passes it the application.
    instance.crashReporter = crashReporter;
  }
}

package com.solrenix.jumbolotto.startup;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolotto.utils.fullstory.FullStory;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CampaignAttributionManager;
import com.solrenix.jumbolottolibrary.components.k1.AppCenterInitializer;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.utils.preference.ResultsWalkthroughVisitedPreference;
import com.solrenix.jumbolottolibrary.utils.session.preference.FirstInstallPreference;

import dagger.MembersInjector;

/**
 * Static setters that write AppInitializer's package-level fields. The factories call them right
 * after construction. No null checks are made, so a null value is stored as is.
 */
public final class AppInitializerMembersInjector implements MembersInjector<AppInitializer> {
  public static void injectFirstInstallPreference(AppInitializer instance,
      FirstInstallPreference firstInstallPreference) {
    instance.firstInstallPreference = firstInstallPreference;
  }

  public static void injectSessionManager(AppInitializer instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCustomerDataManager(AppInitializer instance,
      CustomerDataManager customerDataManager) {
    instance.customerDataManager = customerDataManager;
  }

  public static void injectSubvariantManager(AppInitializer instance,
      SubvariantManager subvariantManager) {
    instance.subvariantManager = subvariantManager;
  }

  public static void injectWalkthroughVisitedPreference(AppInitializer instance,
      ResultsWalkthroughVisitedPreference walkthroughVisitedPreference) {
    instance.walkthroughVisitedPreference = walkthroughVisitedPreference;
  }

  /**
   * The CampaignAttributionManager is stored in the field named lotteryManager.
   */
  public static void injectLotteryManager(AppInitializer instance,
      CampaignAttributionManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }

  /**
   * The BrandingManager is stored in the field named appConfigManager.
   */
  public static void injectAppConfigManager(AppInitializer instance,
      BrandingManager appConfigManager) {
    instance.appConfigManager = appConfigManager;
  }

  public static void injectPushMessagingManager(AppInitializer instance,
      PushMessagingManager pushMessagingManager) {
    instance.pushMessagingManager = pushMessagingManager;
  }

  public static void injectSegmentManager(AppInitializer instance, SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }

  public static void injectEdition(AppInitializer instance, Edition edition) {
    instance.edition = edition;
  }

  public static void injectFullStory(AppInitializer instance, FullStory fullStory) {
    instance.fullStory = fullStory;
  }

  /**
   * The AppCenterInitializer is stored in the field named crashReporter.
   */
  public static void injectCrashReporter(AppInitializer instance,
      AppCenterInitializer crashReporter) {
    instance.crashReporter = crashReporter;
  }
}

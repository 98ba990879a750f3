/*
 * Dagger factory for InstallAttributionInitializer. get() passes the first two providers to the
 * constructor, then writes the twelve AppInitializer fields from providers three to fourteen
 * through the static setters of AppInitializerMembersInjector. The returned object is therefore
 * fully wired for start.
 */
package com.solrenix.jumbolotto.startup;

import android.content.Context;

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
import com.solrenix.jumbolottolibrary.utils.AttributionManager;
import com.solrenix.jumbolottolibrary.utils.preference.ResultsWalkthroughVisitedPreference;
import com.solrenix.jumbolottolibrary.utils.session.preference.FirstInstallPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallAttributionInitializerFactory implements Factory<InstallAttributionInitializer> {
  /**
   * provider is the Context and provider2 the AttributionManager used by the constructor.
   * provider3 to provider14 match, in order, the inherited fields from firstInstallPreference to
   * crashReporter, one number lower than in AustraliaInitializerFactory, which has an extra
   * ProductOffersManager.
   */
  private final Provider<Context> provider;

  private final Provider<AttributionManager> provider2;

  private final Provider<FirstInstallPreference> provider3;

  private final Provider<SessionManager> provider4;

  private final Provider<CustomerDataManager> provider5;

  private final Provider<SubvariantManager> provider6;

  private final Provider<ResultsWalkthroughVisitedPreference> provider7;

  private final Provider<CampaignAttributionManager> provider8;

  private final Provider<BrandingManager> provider9;

  private final Provider<PushMessagingManager> provider10;

  private final Provider<SegmentManager> provider11;

  private final Provider<Edition> provider12;

  private final Provider<FullStory> provider13;

  private final Provider<AppCenterInitializer> provider14;

  /**
   * Only stores the providers; none is invoked before get().
   */
  public InstallAttributionInitializerFactory(Provider<Context> provider,
      Provider<AttributionManager> provider2, Provider<FirstInstallPreference> provider3,
      Provider<SessionManager> provider4, Provider<CustomerDataManager> provider5,
      Provider<SubvariantManager> provider6,
      Provider<ResultsWalkthroughVisitedPreference> provider7,
      Provider<CampaignAttributionManager> provider8, Provider<BrandingManager> provider9,
      Provider<PushMessagingManager> provider10, Provider<SegmentManager> provider11,
      Provider<Edition> provider12, Provider<FullStory> provider13,
      Provider<AppCenterInitializer> provider14) {
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.provider8 = provider8;
    this.provider9 = provider9;
    this.provider10 = provider10;
    this.provider11 = provider11;
    this.provider12 = provider12;
    this.provider13 = provider13;
    this.provider14 = provider14;
  }

  /**
   * Same as the constructor, taking the fourteen providers in the same order.
   */
  public static InstallAttributionInitializerFactory create(Provider<Context> provider,
      Provider<AttributionManager> provider2, Provider<FirstInstallPreference> provider3,
      Provider<SessionManager> provider4, Provider<CustomerDataManager> provider5,
      Provider<SubvariantManager> provider6,
      Provider<ResultsWalkthroughVisitedPreference> provider7,
      Provider<CampaignAttributionManager> provider8, Provider<BrandingManager> provider9,
      Provider<PushMessagingManager> provider10, Provider<SegmentManager> provider11,
      Provider<Edition> provider12, Provider<FullStory> provider13,
      Provider<AppCenterInitializer> provider14) {
    return new InstallAttributionInitializerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
  }

  /**
   * Constructor only: callers using this directly must inject the inherited fields themselves, for
   * example through AppInitializerMembersInjector.injectMembers, before calling start.
   */
  public static InstallAttributionInitializer newInstance(Context context,
      AttributionManager attributionManager) {
    return new InstallAttributionInitializer(context, attributionManager);
  }

  @Override
  public InstallAttributionInitializer get() {
    // Context is resolved before AttributionManager, since Java evaluates arguments left to right.
    InstallAttributionInitializer instance = newInstance(provider.get(), provider2.get());
    // Inherited fields are written only after the constructor returns, so that constructor must
    // not touch them; each provider is asked once per get().
    AppInitializerMembersInjector.injectFirstInstallPreference(instance, provider3.get());
    AppInitializerMembersInjector.injectSessionManager(instance, provider4.get());
    AppInitializerMembersInjector.injectCustomerDataManager(instance, provider5.get());
    AppInitializerMembersInjector.injectSubvariantManager(instance, provider6.get());
    AppInitializerMembersInjector.injectWalkthroughVisitedPreference(instance, provider7.get());
    // The CampaignAttributionManager lands in lotteryManager, the field onInitialize reads for
    // install attribution data.
    AppInitializerMembersInjector.injectLotteryManager(instance, provider8.get());
    AppInitializerMembersInjector.injectAppConfigManager(instance, provider9.get());
    // The push manager set here is the one onInitialize later calls registerForPush on.
    AppInitializerMembersInjector.injectPushMessagingManager(instance, provider10.get());
    AppInitializerMembersInjector.injectSegmentManager(instance, provider11.get());
    AppInitializerMembersInjector.injectEdition(instance, provider12.get());
    AppInitializerMembersInjector.injectFullStory(instance, provider13.get());
    // Last field written; from here every dependency the start sequence uses is present.
    AppInitializerMembersInjector.injectCrashReporter(instance, provider14.get());
    // Each get() returns a new initializer whose initialized flag starts false, so start runs
    // fully once per instance.
    return instance;
  }
}

/*
 * Dagger factory for AustraliaInitializer. get() builds the object from the first three providers
 * through its constructor. It then fills the twelve fields inherited from AppInitializer with the
 * static setters of AppInitializerMembersInjector, using providers four to fifteen. The result is
 * ready for start, which relies on those inherited fields being set.
 */
package com.solrenix.jumbolotto.startup;

import android.content.Context;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolotto.utils.fullstory.FullStory;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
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

public final class AustraliaInitializerFactory implements Factory<AustraliaInitializer> {
  /**
   * provider feeds the Context, and provider2 and provider3 feed the constructor's
   * ProductOffersManager and AttributionManager. provider4 through provider15 map one to one onto
   * the inherited fields, in the order AppInitializerMembersInjector declares them.
   */
  private final Provider<Context> provider;

  private final Provider<ProductOffersManager> provider2;

  private final Provider<AttributionManager> provider3;

  private final Provider<FirstInstallPreference> provider4;

  private final Provider<SessionManager> provider5;

  private final Provider<CustomerDataManager> provider6;

  private final Provider<SubvariantManager> provider7;

  private final Provider<ResultsWalkthroughVisitedPreference> provider8;

  private final Provider<CampaignAttributionManager> provider9;

  private final Provider<BrandingManager> provider10;

  private final Provider<PushMessagingManager> provider11;

  private final Provider<SegmentManager> provider12;

  private final Provider<Edition> provider13;

  private final Provider<FullStory> provider14;

  private final Provider<AppCenterInitializer> provider15;

  /**
   * Only stores the providers; none is called until get().
   */
  public AustraliaInitializerFactory(Provider<Context> provider,
      Provider<ProductOffersManager> provider2, Provider<AttributionManager> provider3,
      Provider<FirstInstallPreference> provider4, Provider<SessionManager> provider5,
      Provider<CustomerDataManager> provider6, Provider<SubvariantManager> provider7,
      Provider<ResultsWalkthroughVisitedPreference> provider8,
      Provider<CampaignAttributionManager> provider9, Provider<BrandingManager> provider10,
      Provider<PushMessagingManager> provider11, Provider<SegmentManager> provider12,
      Provider<Edition> provider13, Provider<FullStory> provider14,
      Provider<AppCenterInitializer> provider15) {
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
    this.provider15 = provider15;
  }

  /**
   * Same as the constructor, taking the fifteen providers in the same order.
   */
  public static AustraliaInitializerFactory create(Provider<Context> provider,
      Provider<ProductOffersManager> provider2, Provider<AttributionManager> provider3,
      Provider<FirstInstallPreference> provider4, Provider<SessionManager> provider5,
      Provider<CustomerDataManager> provider6, Provider<SubvariantManager> provider7,
      Provider<ResultsWalkthroughVisitedPreference> provider8,
      Provider<CampaignAttributionManager> provider9, Provider<BrandingManager> provider10,
      Provider<PushMessagingManager> provider11, Provider<SegmentManager> provider12,
      Provider<Edition> provider13, Provider<FullStory> provider14,
      Provider<AppCenterInitializer> provider15) {
    return new AustraliaInitializerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
  }

  /**
   * Runs only the constructor, so the returned object has none of the inherited fields set.
   * Calling start on it directly would fail at the first inherited field that onInitialize
   * touches.
   */
  public static AustraliaInitializer newInstance(Context context,
      ProductOffersManager productOffersManager, AttributionManager attributionManager) {
    return new AustraliaInitializer(context, productOffersManager, attributionManager);
  }

  @Override
  public AustraliaInitializer get() {
    // Constructor arguments are resolved left to right: Context, then ProductOffersManager, then
    // AttributionManager.
    AustraliaInitializer instance = newInstance(provider.get(), provider2.get(), provider3.get());
    // Field injection follows the constructor, so the AustraliaInitializer constructor cannot use
    // any inherited field; each provider is asked once per get().
    AppInitializerMembersInjector.injectFirstInstallPreference(instance, provider4.get());
    AppInitializerMembersInjector.injectSessionManager(instance, provider5.get());
    AppInitializerMembersInjector.injectCustomerDataManager(instance, provider6.get());
    AppInitializerMembersInjector.injectSubvariantManager(instance, provider7.get());
    AppInitializerMembersInjector.injectWalkthroughVisitedPreference(instance, provider8.get());
    // The CampaignAttributionManager goes into the field named lotteryManager, and the
    // BrandingManager on the next line goes into appConfigManager.
    AppInitializerMembersInjector.injectLotteryManager(instance, provider9.get());
    AppInitializerMembersInjector.injectAppConfigManager(instance, provider10.get());
    AppInitializerMembersInjector.injectPushMessagingManager(instance, provider11.get());
    AppInitializerMembersInjector.injectSegmentManager(instance, provider12.get());
    AppInitializerMembersInjector.injectEdition(instance, provider13.get());
    AppInitializerMembersInjector.injectFullStory(instance, provider14.get());
    // The crash reporter is the last field written; after this every inherited dependency is in
    // place.
    AppInitializerMembersInjector.injectCrashReporter(instance, provider15.get());
    // A new initializer is built on every get() call, with initialized still false, so each
    // instance runs its start sequence once.
    return instance;
  }
}

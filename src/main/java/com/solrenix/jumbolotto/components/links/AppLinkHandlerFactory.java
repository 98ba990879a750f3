/*
 * Supplies AppLinkHandler instances to Dagger through its Factory interface. The eight providers
 * are captured once at construction. Each get() call asks every provider for its current value and
 * builds a new handler through newInstance, so the factory caches no handler. create() is a static
 * shortcut to the constructor, and newInstance() builds a handler from dependencies that are
 * already resolved.
 */
package com.solrenix.jumbolotto.components.links;

import android.app.Activity;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.utils.FastPlayDependencies;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AppLinkHandlerFactory implements Factory<AppLinkHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  private final Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;

  private final Provider<FastPlayDependencies> appUtilsProvider;

  private final Provider<ProductOffersManager> productOffersManagerProvider;

  /**
   * Providers are only stored here; no dependency is resolved until get() runs.
   */
  public AppLinkHandlerFactory(
      Provider<Activity> activityProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SegmentManager> segmentManagerProvider,
      Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      Provider<FastPlayDependencies> appUtilsProvider,
      Provider<ProductOffersManager> productOffersManagerProvider) {
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.productOffersManagerProvider = productOffersManagerProvider;
  }

  @Override
  public AppLinkHandler get() {
    // Provider values are fetched in the handler constructor's parameter order, because
    // newInstance passes them on by position.
    return newInstance(activityProvider.get(), navigatorProvider.get(), sessionManagerProvider.get(), customerDataManagerProvider.get(), segmentManagerProvider.get(), socialSyndicatesManagerProvider.get(), appUtilsProvider.get(), productOffersManagerProvider.get());
  }

  public static AppLinkHandlerFactory create(
      Provider<Activity> activityProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<SegmentManager> segmentManagerProvider,
      Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      Provider<FastPlayDependencies> appUtilsProvider,
      Provider<ProductOffersManager> productOffersManagerProvider) {
    return new AppLinkHandlerFactory(activityProvider, navigatorProvider, sessionManagerProvider, customerDataManagerProvider, segmentManagerProvider, socialSyndicatesManagerProvider, appUtilsProvider, productOffersManagerProvider);
  }

  /**
   * Builds a handler directly for callers that already hold every dependency, with the same
   * argument order as the AppLinkHandler constructor.
   */
  public static AppLinkHandler newInstance(
      Activity activity,
      AppNavigator navigator,
      SessionManager sessionManager,
      CustomerDataManager customerDataManager,
      SegmentManager segmentManager,
      SocialSyndicatesManager socialSyndicatesManager,
      FastPlayDependencies appUtils,
      ProductOffersManager productOffersManager) {
    return new AppLinkHandler(activity, navigator, sessionManager, customerDataManager, segmentManager, socialSyndicatesManager, appUtils, productOffersManager);
  }
}

/*
 * Dagger factory that builds a DrawWidgetUpdater from seven providers. Six feed the constructor,
 * and the seventh supplies the view cache, which is set on the new instance through
 * DrawWidgetUpdaterMembersInjector. Every get call constructs a new updater and asks each provider
 * again. Whether the dependencies are shared between updaters depends on how those providers are
 * scoped.
 */
package com.solrenix.jumbolotto.components.widget;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.logos.base.LotteryLookup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawWidgetUpdaterFactory implements Factory<DrawWidgetUpdater> {
  private final Provider<JumboApi> clientProvider;

  private final Provider<BrandingManager> lotteryServiceProvider;

  private final Provider<SubvariantManager> subvariantManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> displayInfoProvider;

  private final Provider<LotteryLookup> logosProvider;

  private final Provider<WidgetViewCache> viewCacheProvider;

  public DrawWidgetUpdaterFactory(Provider<JumboApi> clientProvider,
      Provider<BrandingManager> lotteryServiceProvider,
      Provider<SubvariantManager> subvariantManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> displayInfoProvider,
      Provider<LotteryLookup> logosProvider, Provider<WidgetViewCache> viewCacheProvider) {
    this.clientProvider = clientProvider;
    this.lotteryServiceProvider = lotteryServiceProvider;
    this.subvariantManagerProvider = subvariantManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.displayInfoProvider = displayInfoProvider;
    this.logosProvider = logosProvider;
    this.viewCacheProvider = viewCacheProvider;
  }

  @Override
  public DrawWidgetUpdater get() {
    // Construction comes first and the view cache is injected right after, so the returned updater
    // always has its cache set.
    DrawWidgetUpdater instance = newInstance(clientProvider.get(), lotteryServiceProvider.get(), subvariantManagerProvider.get(), sessionManagerProvider.get(), displayInfoProvider.get(), logosProvider.get());
    DrawWidgetUpdaterMembersInjector.injectViewCache(instance, viewCacheProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is built until get is called.
   */
  public static DrawWidgetUpdaterFactory create(Provider<JumboApi> clientProvider,
      Provider<BrandingManager> lotteryServiceProvider,
      Provider<SubvariantManager> subvariantManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> displayInfoProvider,
      Provider<LotteryLookup> logosProvider, Provider<WidgetViewCache> viewCacheProvider) {
    return new DrawWidgetUpdaterFactory(clientProvider, lotteryServiceProvider, subvariantManagerProvider, sessionManagerProvider, displayInfoProvider, logosProvider, viewCacheProvider);
  }

  /**
   * Builds an updater without its view cache, so the cache must be injected before any update
   * method runs.
   */
  public static DrawWidgetUpdater newInstance(JumboApi client,
      BrandingManager lotteryService, SubvariantManager subvariantManager,
      SessionManager sessionManager, UpcomingDrawDisplayInfo.DisplayInfoFactory displayInfo,
      LotteryLookup logos) {
    return new DrawWidgetUpdater(client, lotteryService, subvariantManager, sessionManager, displayInfo, logos);
  }
}

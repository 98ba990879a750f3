/*
 * Dagger factory that builds OrderManager from four providers it keeps for its lifetime. Each
 * get() obtains the API, the social syndicates manager and the branding manager at once, but wraps
 * the cache provider with DoubleCheck.lazy, so the Cache is obtained only on first use and then
 * reused by that OrderManager. newInstance lets callers skip the providers and pass ready
 * instances.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.util.cache.Cache;

import app.api.JumboApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.Lazy;

public final class OrderManagerFactory implements Factory<OrderManager> {
  private final Provider<JumboApi> dataProvider;

  private final Provider<SocialSyndicatesManager> socialManagerProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<BrandingManager> profileProvider;

  public OrderManagerFactory(
      Provider<JumboApi> dataProvider,
      Provider<SocialSyndicatesManager> socialManagerProvider,
      Provider<Cache> cacheProvider,
      Provider<BrandingManager> profileProvider) {
    this.dataProvider = dataProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.cacheProvider = cacheProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public OrderManager get() {
    // Each call creates a new DoubleCheck wrapper, so separate OrderManager instances do not share
    // one lazily obtained Cache.
    return newInstance(dataProvider.get(), socialManagerProvider.get(), DoubleCheck.lazy(cacheProvider), profileProvider.get());
  }

  public static OrderManagerFactory create(
      Provider<JumboApi> dataProvider,
      Provider<SocialSyndicatesManager> socialManagerProvider,
      Provider<Cache> cacheProvider,
      Provider<BrandingManager> profileProvider) {
    return new OrderManagerFactory(dataProvider, socialManagerProvider, cacheProvider, profileProvider);
  }

  public static OrderManager newInstance(JumboApi api, SocialSyndicatesManager socialSyndicatesManager,
      Lazy<Cache> cacheProvider, BrandingManager brandingManager) {
    return new OrderManager(api, socialSyndicatesManager, cacheProvider, brandingManager);
  }
}

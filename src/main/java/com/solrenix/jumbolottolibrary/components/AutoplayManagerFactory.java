/*
 * Builds AutoplayManager objects for Dagger from an API provider and a cache provider, reading
 * both on every get call, so each call returns a new manager built from whatever the providers
 * give at that moment.
 */
package com.solrenix.jumbolottolibrary.components;

import dagger.internal.Factory;

import app.api.JumboApi;

import com.solrenix.util.cache.Cache;

import javax.inject.Provider;

public final class AutoplayManagerFactory implements Factory<AutoplayManager> {
  private final Provider<JumboApi> apiServiceProvider;

  private final Provider<Cache> cacheProvider;

  public AutoplayManagerFactory(Provider<JumboApi> apiServiceProvider,
      Provider<Cache> cacheProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AutoplayManager get() {
    return newInstance(apiServiceProvider.get(), cacheProvider.get());
  }

  public static AutoplayManagerFactory create(Provider<JumboApi> apiServiceProvider,
      Provider<Cache> cacheProvider) {
    return new AutoplayManagerFactory(apiServiceProvider, cacheProvider);
  }

  /**
   * Static route for callers that already hold the two dependencies; it reaches AutoplayManager's
   * package-private constructor from inside the same package.
   */
  public static AutoplayManager newInstance(JumboApi apiService, Cache cache) {
    return new AutoplayManager(apiService, cache);
  }
}

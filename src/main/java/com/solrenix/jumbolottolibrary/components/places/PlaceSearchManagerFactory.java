/*
 * Builds PlaceSearchManager instances for dagger from four providers. Each get() call creates a
 * new manager. The Context is taken from its provider at once. Config and both API clients are
 * wrapped as lazy values, so their providers are not invoked until the manager first calls get()
 * on them. Each wrapper then reuses the instance it obtained.
 */
package com.solrenix.jumbolottolibrary.components.places;

import android.content.Context;

import com.solrenix.jumbolottolibrary.components.ExperianClient;
import com.solrenix.jumbolottolibrary.components.places.google.GooglePlacesApi;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceSearchManagerFactory implements Factory<PlaceSearchManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GooglePlacesApi> googlePlacesApiProvider;

  private final Provider<ExperianClient> experianApiProvider;

  public PlaceSearchManagerFactory(
      Provider<Context> contextProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GooglePlacesApi> googlePlacesApiProvider,
      Provider<ExperianClient> experianApiProvider) {
    this.contextProvider = contextProvider;
    this.configManagerProvider = configManagerProvider;
    this.googlePlacesApiProvider = googlePlacesApiProvider;
    this.experianApiProvider = experianApiProvider;
  }

  /**
   * Context is resolved eagerly because the constructor loads the country list from it straight
   * away.
   */
  @Override
  public PlaceSearchManager get() {
    return newInstance(
        contextProvider.get(),
        dagger.internal.DoubleCheck.lazy(configManagerProvider),
        dagger.internal.DoubleCheck.lazy(googlePlacesApiProvider),
        dagger.internal.DoubleCheck.lazy(experianApiProvider));
  }

  /**
   * Static entry point for wiring the factory; it only stores the providers and resolves nothing.
   */
  public static PlaceSearchManagerFactory create(
      Provider<Context> contextProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GooglePlacesApi> googlePlacesApiProvider,
      Provider<ExperianClient> experianApiProvider) {
    return new PlaceSearchManagerFactory(
        contextProvider, configManagerProvider, googlePlacesApiProvider, experianApiProvider);
  }

  /**
   * Constructs the manager directly from already resolved values, without going through any
   * provider.
   */
  public static PlaceSearchManager newInstance(
      Context context,
      dagger.Lazy<ConfigManager> configManager,
      dagger.Lazy<GooglePlacesApi> googlePlacesApi,
      dagger.Lazy<ExperianClient> experianApi) {
    return new PlaceSearchManager(context, configManager, googlePlacesApi, experianApi);
  }
}

package com.solrenix.jumbolottolibrary.components.places;

import android.content.Context;

import com.solrenix.jumbolottolibrary.components.ExperianClient;
import com.solrenix.jumbolottolibrary.components.places.google.GooglePlacesApi;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.e_2;

import k.a.a;

/**
 * Builds a new PlaceSearchManager on each get(). Only the context is resolved here. The other
 * three providers go to the manager wrapped, and it calls get() on them at each use.
 */
public final class PlaceSearchManagerFactory implements e_2<PlaceSearchManager> {
  private final a<Context> contextProvider;

  private final a<ConfigManager> configManagerProvider;

  private final a<GooglePlacesApi> googlePlacesApiProvider;

  private final a<ExperianClient> experianApiProvider;

  public PlaceSearchManagerFactory(
      a<Context> contextProvider,
      a<ConfigManager> configManagerProvider,
      a<GooglePlacesApi> googlePlacesApiProvider,
      a<ExperianClient> experianApiProvider) {
    this.contextProvider = contextProvider;
    this.configManagerProvider = configManagerProvider;
    this.googlePlacesApiProvider = googlePlacesApiProvider;
    this.experianApiProvider = experianApiProvider;
  }

  @Override
  public PlaceSearchManager get() {
    return newInstance(
        contextProvider.get(),
        dagger.internal.d.a(configManagerProvider),
        dagger.internal.d.a(googlePlacesApiProvider),
        dagger.internal.d.a(experianApiProvider));
  }

  public static PlaceSearchManagerFactory create(
      a<Context> contextProvider,
      a<ConfigManager> configManagerProvider,
      a<GooglePlacesApi> googlePlacesApiProvider,
      a<ExperianClient> experianApiProvider) {
    return new PlaceSearchManagerFactory(
        contextProvider, configManagerProvider, googlePlacesApiProvider, experianApiProvider);
  }

  /**
   * Takes the context directly, so callers outside the provider graph can build a manager.
   */
  public static PlaceSearchManager newInstance(
      Context context,
      h.a<ConfigManager> configManager,
      h.a<GooglePlacesApi> googlePlacesApi,
      h.a<ExperianClient> experianApi) {
    return new PlaceSearchManager(context, configManager, googlePlacesApi, experianApi);
  }
}

package com.solrenix.jumbolottolibrary.components.places.google;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.e_2;

import k.a.a;

import okhttp3.a0;

/**
 * Unlike PlaceSearchManagerFactory, both dependencies are resolved in get(). Each call builds a
 * new GooglePlacesApi, which reads the locale language in its constructor.
 */
public final class GooglePlacesApiFactory implements e_2<GooglePlacesApi> {
  private final a<a0> httpClientProvider;

  private final a<ConfigManager> configManagerProvider;

  public GooglePlacesApiFactory(
      a<a0> httpClientProvider, a<ConfigManager> configManagerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public GooglePlacesApi get() {
    return newInstance(httpClientProvider.get(), configManagerProvider.get());
  }

  public static GooglePlacesApiFactory create(
      a<a0> httpClientProvider, a<ConfigManager> configManagerProvider) {
    return new GooglePlacesApiFactory(httpClientProvider, configManagerProvider);
  }

  public static GooglePlacesApi newInstance(
      a0 httpClient, ConfigManager configManager) {
    return new GooglePlacesApi(httpClient, configManager);
  }
}

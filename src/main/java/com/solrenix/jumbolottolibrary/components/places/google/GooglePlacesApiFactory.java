package com.solrenix.jumbolottolibrary.components.places.google;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.a0;

/**
 * Unlike PlaceSearchManagerFactory, both dependencies are resolved in get(). Each call builds a
 * new GooglePlacesApi, which reads the locale language in its constructor.
 */
public final class GooglePlacesApiFactory implements Factory<GooglePlacesApi> {
  private final Provider<a0> httpClientProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public GooglePlacesApiFactory(
      Provider<a0> httpClientProvider, Provider<ConfigManager> configManagerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public GooglePlacesApi get() {
    return newInstance(httpClientProvider.get(), configManagerProvider.get());
  }

  public static GooglePlacesApiFactory create(
      Provider<a0> httpClientProvider, Provider<ConfigManager> configManagerProvider) {
    return new GooglePlacesApiFactory(httpClientProvider, configManagerProvider);
  }

  public static GooglePlacesApi newInstance(
      a0 httpClient, ConfigManager configManager) {
    return new GooglePlacesApi(httpClient, configManager);
  }
}

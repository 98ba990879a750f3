/*
 * Builds GooglePlacesApi for dagger from providers of the HTTP client and ConfigManager. Each
 * get() resolves both providers and constructs a new instance; create only stores the providers.
 */
package com.solrenix.jumbolottolibrary.components.places.google;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GooglePlacesApiFactory implements Factory<GooglePlacesApi> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public GooglePlacesApiFactory(
      Provider<OkHttpClient> httpClientProvider, Provider<ConfigManager> configManagerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Both providers are resolved here, and the constructor reads the default locale from
   * ConfigManager straight away, so the config must be available at this point.
   */
  @Override
  public GooglePlacesApi get() {
    return newInstance(httpClientProvider.get(), configManagerProvider.get());
  }

  public static GooglePlacesApiFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<ConfigManager> configManagerProvider) {
    return new GooglePlacesApiFactory(httpClientProvider, configManagerProvider);
  }

  public static GooglePlacesApi newInstance(
      OkHttpClient httpClient, ConfigManager configManager) {
    return new GooglePlacesApi(httpClient, configManager);
  }
}

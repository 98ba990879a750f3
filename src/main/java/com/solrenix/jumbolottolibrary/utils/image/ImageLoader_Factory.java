/*
 * Supplies ImageLoader through Dagger's Factory interface: get() pulls a context, an OkHttpClient
 * and an app version from its three providers and builds a loader, while create and newInstance
 * build the factory or the loader directly.
 */
package com.solrenix.jumbolottolibrary.utils.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Integer> appVersionProvider;

  public ImageLoader_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<Integer> appVersionProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public ImageLoader get() {
    // Each call makes a new loader with its own Picasso instance and memory cache.
    return newInstance(contextProvider.get(), clientProvider.get(), appVersionProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<Integer> appVersionProvider) {
    return new ImageLoader_Factory(contextProvider, clientProvider, appVersionProvider);
  }

  public static ImageLoader newInstance(Context context, OkHttpClient client, int appVersion) {
    return new ImageLoader(context, client, appVersion);
  }
}

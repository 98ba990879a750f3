/*
 * Gives Dagger UpdateApkCache instances, taking a Context from the provider on every get(). Each
 * call constructs a new cache, which reruns the directory setup and package lookup in its
 * constructor.
 */
package com.solrenix.jumbolotto.components.updater;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateApkCacheFactory implements Factory<UpdateApkCache> {
  private final Provider<Context> contextProvider;

  public UpdateApkCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateApkCache get() {
    return newInstance(contextProvider.get());
  }

  public static UpdateApkCacheFactory create(Provider<Context> contextProvider) {
    return new UpdateApkCacheFactory(contextProvider);
  }

  public static UpdateApkCache newInstance(Context context) {
    return new UpdateApkCache(context);
  }
}

/*
 * Provides AppConfig's network cache flag as a Boolean, queried again on each get() through the
 * static provideBoolean.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class NetworkCacheEnabledFactory implements Factory<Boolean> {
  private final AppConfig component;

  public NetworkCacheEnabledFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // Boxing a primitive boolean cannot yield null, so no check is made.
    return Boolean.valueOf(provideBoolean(component));
  }

  public static NetworkCacheEnabledFactory create(AppConfig component) {
    return new NetworkCacheEnabledFactory(component);
  }

  public static boolean provideBoolean(AppConfig component) {
    return component.isNetworkCacheEnabled();
  }
}

/*
 * Provides AppConfig's web view flag as a Boolean, queried again on each get().
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class WebViewEnabledFactory implements Factory<Boolean> {
  private final AppConfig component;

  public WebViewEnabledFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed and can never be null, so no null check is needed.
    return Boolean.valueOf(provideBoolean(component));
  }

  public static WebViewEnabledFactory create(AppConfig component) {
    return new WebViewEnabledFactory(component);
  }

  public static boolean provideBoolean(AppConfig component) {
    return component.isWebViewEnabled();
  }
}

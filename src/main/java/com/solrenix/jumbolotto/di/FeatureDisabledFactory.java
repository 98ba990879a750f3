/*
 * Provides AppConfig's feature-disabled flag as a Boolean, queried again on each get().
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class FeatureDisabledFactory implements Factory<Boolean> {
  private final AppConfig component;

  public FeatureDisabledFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed and can never be null, so no null check is needed.
    return Boolean.valueOf(provideBoolean(component));
  }

  public static FeatureDisabledFactory create(AppConfig component) {
    return new FeatureDisabledFactory(component);
  }

  public static boolean provideBoolean(AppConfig component) {
    return component.isFeatureDisabled();
  }
}

/*
 * Provides AppConfig's biometric flag as a Boolean, queried again on each get().
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class BiometricEnabledFactory implements Factory<Boolean> {
  private final AppConfig component;

  public BiometricEnabledFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed, so it can never be null and needs no check, unlike the String
    // factories.
    return Boolean.valueOf(provideBoolean(component));
  }

  public static BiometricEnabledFactory create(AppConfig component) {
    return new BiometricEnabledFactory(component);
  }

  public static boolean provideBoolean(AppConfig component) {
    return component.isBiometricEnabled();
  }
}

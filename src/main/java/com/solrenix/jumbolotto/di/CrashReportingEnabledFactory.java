/*
 * Provides AppConfig's crash reporting flag as a Boolean, queried again on each get() through the
 * static provideBoolean.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;

public final class CrashReportingEnabledFactory implements Factory<Boolean> {
  private final AppConfig component;

  public CrashReportingEnabledFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    // The primitive boolean is boxed, so there is no null case to check.
    return Boolean.valueOf(provideBoolean(component));
  }

  public static CrashReportingEnabledFactory create(AppConfig component) {
    return new CrashReportingEnabledFactory(component);
  }

  public static boolean provideBoolean(AppConfig component) {
    return component.isCrashReportingEnabled();
  }
}

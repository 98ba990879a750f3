/*
 * Provides a Boolean read from AppConfig.getDebugOverride on the AppConfig given at construction.
 * get and the static provideDebugOverride return the same read, and create just calls the
 * constructor.
 */
package com.solrenix.jumbolotto.di;

public final class DebugOverrideFactory implements dagger.internal.Factory<Boolean> {
  private final AppConfig component;

  public DebugOverrideFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    return provideDebugOverride(component);
  }

  public static DebugOverrideFactory create(AppConfig component) {
    return new DebugOverrideFactory(component);
  }

  public static Boolean provideDebugOverride(AppConfig component) {
    return component.getDebugOverride();
  }
}

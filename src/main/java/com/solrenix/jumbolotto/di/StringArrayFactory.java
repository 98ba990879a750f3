/*
 * Provides the withdraw success match strings from AppConfig as the String[] binding, read again
 * on each get().
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringArrayFactory implements Factory<String[]> {
  private final AppConfig component;

  public StringArrayFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String[] get() {
    return provideStrings(component);
  }

  public static StringArrayFactory create(AppConfig component) {
    return new StringArrayFactory(component);
  }

  public static String[] provideStrings(AppConfig component) {
    // A null array throws a NullPointerException, while an empty array passes this check
    // unchanged.
    return Preconditions.checkNotNullFromProvides(component.getWithdrawSuccessMatches());
  }
}

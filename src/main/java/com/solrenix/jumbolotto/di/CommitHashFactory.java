/*
 * Provides the commit hash string from AppConfig, read again on each get() through the static
 * provideString.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommitHashFactory implements Factory<String> {
  private final AppConfig component;

  public CommitHashFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static CommitHashFactory create(AppConfig component) {
    return new CommitHashFactory(component);
  }

  public static String provideString(AppConfig component) {
    // checkNotNullFromProvides throws a NullPointerException if AppConfig returns null.
    return Preconditions.checkNotNullFromProvides(component.getCommitHash());
  }
}

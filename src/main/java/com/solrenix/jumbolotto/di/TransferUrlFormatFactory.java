/*
 * Provides the transfer URL format string from AppConfig; get() defers to the static
 * provideString, which reads the config on every call.
 */
package com.solrenix.jumbolotto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferUrlFormatFactory implements Factory<String> {
  private final AppConfig component;

  public TransferUrlFormatFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideString(component);
  }

  public static TransferUrlFormatFactory create(AppConfig component) {
    return new TransferUrlFormatFactory(component);
  }

  public static String provideString(AppConfig component) {
    // Throws a NullPointerException when AppConfig returns no format.
    return Preconditions.checkNotNullFromProvides(component.getTransferUrlFormat());
  }
}

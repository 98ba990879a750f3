/*
 * Supplies the EndPointConfig by reading it from the AppConfig held since construction; nothing is
 * cached, so each get() reads it again.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndPointConfigFactory implements Factory<EndPointConfig> {
  private final AppConfig component;

  public EndPointConfigFactory(AppConfig component) {
    this.component = component;
  }

  public static EndPointConfigFactory create(AppConfig component) {
    return new EndPointConfigFactory(component);
  }

  public static EndPointConfig provideEndPointConfig(AppConfig instance) {
    // A null config from getEndpointConfig raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getEndpointConfig());
  }

  @Override
  public EndPointConfig get() {
    return provideEndPointConfig(component);
  }
}

/*
 * Supplies the KClass of the ABTestManager implementation named by AppConfig, so the manager type
 * can be bound from configuration. Both get() and the static provideABTestManagerType read
 * AppConfig.getAbTestManagerType() again on every call; nothing is cached here.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolottolibrary.components.ABTestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ABTestManagerTypeFactory implements Factory<kotlin.reflect.KClass<? extends ABTestManager>> {
  private final AppConfig component;

  public ABTestManagerTypeFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public kotlin.reflect.KClass<? extends ABTestManager> get() {
    return provideABTestManagerType(component);
  }

  public static ABTestManagerTypeFactory create(AppConfig component) {
    return new ABTestManagerTypeFactory(component);
  }

  public static kotlin.reflect.KClass<? extends ABTestManager> provideABTestManagerType(AppConfig component) {
    // checkNotNullFromProvides throws a NullPointerException if AppConfig returns null, so a
    // missing type fails at injection rather than later.
    return Preconditions.checkNotNullFromProvides(component.getAbTestManagerType());
  }
}

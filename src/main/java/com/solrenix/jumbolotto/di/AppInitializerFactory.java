/*
 * Builds the AppInitializer by handing both candidate initializers, install attribution and
 * Australia, to EditionProvider.selectService, which returns the one to use. The two providers are
 * wrapped as lazy handles, so a candidate is built only if selectService calls get on its handle.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolotto.startup.AppInitializer;
import com.solrenix.jumbolotto.startup.AustraliaInitializer;
import com.solrenix.jumbolotto.startup.InstallAttributionInitializer;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class AppInitializerFactory implements Factory<AppInitializer> {
  private final EditionProvider module;

  private final javax.inject.Provider<InstallAttributionInitializer> firstProvider;

  private final javax.inject.Provider<AustraliaInitializer> secondProvider;

  public AppInitializerFactory(
      EditionProvider module,
      javax.inject.Provider<InstallAttributionInitializer> firstProvider,
      javax.inject.Provider<AustraliaInitializer> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static AppInitializerFactory create(
      EditionProvider module,
      javax.inject.Provider<InstallAttributionInitializer> firstProvider,
      javax.inject.Provider<AustraliaInitializer> secondProvider) {
    return new AppInitializerFactory(module, firstProvider, secondProvider);
  }

  public static AppInitializer provideAppInitializer(
      EditionProvider instance,
      dagger.Lazy<InstallAttributionInitializer> firstProvider,
      dagger.Lazy<AustraliaInitializer> secondProvider) {
    // Fails with a NullPointerException if selectService returns null instead of an initializer.
    return Preconditions.checkNotNullFromProvides(instance.selectService(firstProvider, secondProvider));
  }

  @Override
  public AppInitializer get() {
    // DoubleCheck.lazy makes fresh handles on every get() call, so each handle caches its
    // initializer only within that one call.
    return provideAppInitializer(
        module,
        DoubleCheck.lazy(firstProvider),
        DoubleCheck.lazy(secondProvider));
  }
}

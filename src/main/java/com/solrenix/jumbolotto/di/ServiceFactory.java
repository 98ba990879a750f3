package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolotto.startup.AppInitializer;
import com.solrenix.jumbolotto.startup.AustraliaInitializer;
import com.solrenix.jumbolotto.startup.InstallAttributionInitializer;

import dagger.internal.Factory;
import dagger.internal.d;
import dagger.internal.j_2;

/**
 * Dagger factory that yields the AppInitializer chosen by EditionProvider from the
 * install-attribution and Australia initializers.
 */
public final class ServiceFactory implements Factory<AppInitializer> {
  private final EditionProvider module;

  private final k.a.a<InstallAttributionInitializer> firstProvider;

  private final k.a.a<AustraliaInitializer> secondProvider;

  public ServiceFactory(
      EditionProvider module,
      k.a.a<InstallAttributionInitializer> firstProvider,
      k.a.a<AustraliaInitializer> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ServiceFactory create(
      EditionProvider module,
      k.a.a<InstallAttributionInitializer> firstProvider,
      k.a.a<AustraliaInitializer> secondProvider) {
    return new ServiceFactory(module, firstProvider, secondProvider);
  }

  /**
   * Both candidates are handed over unchosen, and EditionProvider.selectService decides which one
   * becomes the app initializer.
   */
  public static AppInitializer provideService(
      EditionProvider instance,
      h.a<InstallAttributionInitializer> firstProvider,
      h.a<AustraliaInitializer> secondProvider) {
    return j_2.d(instance.selectService(firstProvider, secondProvider));
  }

  @Override
  public AppInitializer get() {
    return provideService(
        module,
        d.a(firstProvider),
        d.a(secondProvider));
  }
}

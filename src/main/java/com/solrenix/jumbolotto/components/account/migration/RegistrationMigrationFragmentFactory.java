/*
 * Builds a RegistrationMigrationFragment by constructor injection of a ViewModelProvider.Factory
 * and an ImageLoader. create stores the two providers, and each get resolves them in that order
 * and returns a new fragment through newInstance. Callers that already hold both values can call
 * newInstance directly.
 */
package com.solrenix.jumbolotto.components.account.migration;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationMigrationFragmentFactory implements
  Factory<RegistrationMigrationFragment> {

  private final Provider<ViewModelProvider.Factory> provider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public RegistrationMigrationFragmentFactory(Provider<ViewModelProvider.Factory> provider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.provider = provider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static RegistrationMigrationFragmentFactory create(Provider<ViewModelProvider.Factory> provider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new RegistrationMigrationFragmentFactory(provider, imageLoaderProvider);
  }

  public static RegistrationMigrationFragment newInstance(ViewModelProvider.Factory viewModelFactory,
      ImageLoader imageLoader) {
    return new RegistrationMigrationFragment(viewModelFactory, imageLoader);
  }

  @Override
  public RegistrationMigrationFragment get() {
    // Both providers are resolved on every call, so each fragment gets whatever instances the
    // providers hand out at that moment.
    return newInstance(provider.get(), imageLoaderProvider.get());
  }
}

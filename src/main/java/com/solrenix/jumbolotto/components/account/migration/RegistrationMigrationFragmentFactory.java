package com.solrenix.jumbolotto.components.account.migration;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;

import k.a.a;

/**
 * Each get() builds a new RegistrationMigrationFragment, passing both dependencies through its
 * constructor.
 */
public final class RegistrationMigrationFragmentFactory implements
  Factory<RegistrationMigrationFragment> {

  private final a<ViewModelProvider.Factory> provider;

  private final a<ImageLoader> imageLoaderProvider;

  public RegistrationMigrationFragmentFactory(a<ViewModelProvider.Factory> provider,
      a<ImageLoader> imageLoaderProvider) {
    this.provider = provider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static RegistrationMigrationFragmentFactory create(a<ViewModelProvider.Factory> provider,
      a<ImageLoader> imageLoaderProvider) {
    return new RegistrationMigrationFragmentFactory(provider, imageLoaderProvider);
  }

  /**
   * Argument order is the view model factory, then the image loader, matching the fragment
   * constructor.
   */
  public static RegistrationMigrationFragment newInstance(ViewModelProvider.Factory viewModelFactory,
      ImageLoader imageLoader) {
    return new RegistrationMigrationFragment(viewModelFactory, imageLoader);
  }

  @Override
  public RegistrationMigrationFragment get() {
    return newInstance(provider.get(), imageLoaderProvider.get());
  }
}

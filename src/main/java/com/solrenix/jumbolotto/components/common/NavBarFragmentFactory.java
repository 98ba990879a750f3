/*
 * Creates NavBarFragment instances through constructor injection. get reads one KeyboardNotifier
 * and one ViewModelProvider.Factory from the two providers and passes them to newInstance, so each
 * call builds a new fragment. create wraps providers into a factory, and newInstance lets callers
 * build a fragment from dependencies they already hold.
 */
package com.solrenix.jumbolotto.components.common;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NavBarFragmentFactory  implements Factory<NavBarFragment> {
  private final Provider<KeyboardNotifier> keyboardNotifierProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NavBarFragmentFactory(Provider<KeyboardNotifier> keyboardNotifierProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.keyboardNotifierProvider = keyboardNotifierProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public NavBarFragment get() {
    return newInstance(keyboardNotifierProvider.get(), viewModelFactoryProvider.get());
  }

  public static NavBarFragmentFactory create(Provider<KeyboardNotifier> keyboardNotifierProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NavBarFragmentFactory(keyboardNotifierProvider, viewModelFactoryProvider);
  }

  /**
   * Builds the fragment directly from already resolved dependencies without touching any provider.
   */
  public static NavBarFragment newInstance(KeyboardNotifier keyboardNotifier,
      ViewModelProvider.Factory viewModelFactory) {
    return new NavBarFragment(keyboardNotifier, viewModelFactory);
  }
}

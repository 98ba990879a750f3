package com.solrenix.jumbolotto.components.common;

import androidx.lifecycle.l0;

import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NavBarFragmentFactory  implements Factory<NavBarFragment> {
  private final Provider<KeyboardNotifier> keyboardNotifierProvider;

  private final Provider<l0.b> viewModelFactoryProvider;

  public NavBarFragmentFactory(Provider<KeyboardNotifier> keyboardNotifierProvider,
      Provider<l0.b> viewModelFactoryProvider) {
    this.keyboardNotifierProvider = keyboardNotifierProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public NavBarFragment get() {
    return newInstance(keyboardNotifierProvider.get(), viewModelFactoryProvider.get());
  }

  public static NavBarFragmentFactory create(Provider<KeyboardNotifier> keyboardNotifierProvider,
      Provider<l0.b> viewModelFactoryProvider) {
    return new NavBarFragmentFactory(keyboardNotifierProvider, viewModelFactoryProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static NavBarFragment newInstance(KeyboardNotifier keyboardNotifier,
      l0.b viewModelFactory) {
    return new NavBarFragment(keyboardNotifier, viewModelFactory);
  }
}

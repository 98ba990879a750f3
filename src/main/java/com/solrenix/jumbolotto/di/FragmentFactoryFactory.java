/*
 * Builds a ProviderFragmentFactory from a map of Fragment classes to providers, passing
 * construction to FragmentFactoryModule.createFragmentFactory. The map comes from its own provider
 * and is resolved on each get(), so every call builds a factory from the map as it is then.
 */
package com.solrenix.jumbolotto.di;

import androidx.fragment.app.Fragment;

import app.ui.fragment.ProviderFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class FragmentFactoryFactory implements Factory<ProviderFragmentFactory> {
  /**
   * Keyed by Fragment subclass; each value provider creates that fragment type.
   */
  private final javax.inject.Provider<Map<Class<? extends Fragment>, javax.inject.Provider<Fragment>>> fragmentFactories;

  public FragmentFactoryFactory(
      javax.inject.Provider<Map<Class<? extends Fragment>, javax.inject.Provider<Fragment>>> fragmentFactories) {
    this.fragmentFactories = fragmentFactories;
  }

  public static FragmentFactoryFactory create(
      javax.inject.Provider<Map<Class<? extends Fragment>, javax.inject.Provider<Fragment>>> fragmentFactories) {
    return new FragmentFactoryFactory(fragmentFactories);
  }

  public static ProviderFragmentFactory provideFragmentFactory(
      Map<Class<? extends Fragment>, javax.inject.Provider<Fragment>> fragmentFactories) {
    // A null result from createFragmentFactory raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FragmentFactoryModule.createFragmentFactory(fragmentFactories));
  }

  @Override
  public ProviderFragmentFactory get() {
    return provideFragmentFactory(fragmentFactories.get());
  }
}

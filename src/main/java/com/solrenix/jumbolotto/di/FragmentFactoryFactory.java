package com.solrenix.jumbolotto.di;

import androidx.fragment.app.Fragment;

import app.ui.fragment.ProviderFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.j_2;

import java.util.Map;

/**
 * Dagger factory that turns a map from Fragment classes to their providers into a
 * ProviderFragmentFactory.
 */
public final class FragmentFactoryFactory implements Factory<ProviderFragmentFactory> {
  private final k.a.a<Map<Class<? extends Fragment>, k.a.a<Fragment>>> fragmentFactories;

  public FragmentFactoryFactory(
      k.a.a<Map<Class<? extends Fragment>, k.a.a<Fragment>>> fragmentFactories) {
    this.fragmentFactories = fragmentFactories;
  }

  public static FragmentFactoryFactory create(
      k.a.a<Map<Class<? extends Fragment>, k.a.a<Fragment>>> fragmentFactories) {
    return new FragmentFactoryFactory(fragmentFactories);
  }

  public static ProviderFragmentFactory provideFragmentFactory(
      Map<Class<? extends Fragment>, k.a.a<Fragment>> fragmentFactories) {
    return j_2.d(FragmentFactoryModule.createFragmentFactory(fragmentFactories));
  }

  @Override
  public ProviderFragmentFactory get() {
    return provideFragmentFactory(fragmentFactories.get());
  }
}

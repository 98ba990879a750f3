/*
 * Builds BuildInfoViewModel instances for Dagger by holding one provider per constructor argument
 * and resolving all five on every get() call. create wraps a set of providers, while newInstance
 * builds a view model directly from plain values without going through any provider.
 */
package com.solrenix.jumbolottolibrary.ui.buildinfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildInfoViewModelFactory implements Factory<BuildInfoViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> intProvider;

  /**
   * The three String providers map by position to the view model's last three constructor
   * arguments, so passing them to create in a different order silently swaps those values.
   */
  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<String> thirdStringProvider;

  public BuildInfoViewModelFactory(Provider<Context> contextProvider, Provider<Integer> intProvider,
      Provider<String> firstStringProvider, Provider<String> secondStringProvider,
      Provider<String> thirdStringProvider) {
    this.contextProvider = contextProvider;
    this.intProvider = intProvider;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.thirdStringProvider = thirdStringProvider;
  }

  @Override
  public BuildInfoViewModel get() {
    // The Integer from intProvider is unboxed for newInstance's int parameter, so a null from that
    // provider throws NullPointerException here.
    return newInstance(contextProvider.get(), intProvider.get(), firstStringProvider.get(), secondStringProvider.get(), thirdStringProvider.get());
  }

  public static BuildInfoViewModelFactory create(Provider<Context> contextProvider,
      Provider<Integer> intProvider, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<String> thirdStringProvider) {
    return new BuildInfoViewModelFactory(contextProvider, intProvider, firstStringProvider, secondStringProvider, thirdStringProvider);
  }

  public static BuildInfoViewModel newInstance(Context context, int int1, String s, String s1, String s2) {
    return new BuildInfoViewModel(context, int1, s, s1, s2);
  }
}

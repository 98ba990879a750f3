/*
 * Supplies a ViewModelProvider.Factory made by ViewModelFactoryModule.createViewModelFactory from
 * a map of ViewModel classes to their providers. On each call, get() resolves the map provider and
 * asks the module for a factory through the static provideViewModelFactory.
 */
package com.solrenix.jumbolotto.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  /**
   * Keyed by ViewModel class; each value supplies instances of that class when asked.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelCreators;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelCreators) {
    this.viewModelCreators = viewModelCreators;
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelCreators) {
    return new ViewModelFactoryProvider(viewModelCreators);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelCreators) {
    // A null factory from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        ViewModelFactoryModule.createViewModelFactory(viewModelCreators));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map is resolved again on every call, so whatever the map provider returns at that moment
    // is used.
    return provideViewModelFactory(viewModelCreators.get());
  }
}

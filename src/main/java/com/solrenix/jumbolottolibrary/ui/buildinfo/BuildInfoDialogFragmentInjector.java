/*
 * Supplies a BuildInfoDialogFragment with its ViewModelProvider.Factory through Dagger's
 * members-injection contract. injectMembers pulls a factory from the provider on each call and
 * hands it to the fragment's setter.
 */
package com.solrenix.jumbolottolibrary.ui.buildinfo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BuildInfoDialogFragmentInjector implements MembersInjector<BuildInfoDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BuildInfoDialogFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BuildInfoDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BuildInfoDialogFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BuildInfoDialogFragment instance) {
    // The provider is queried when injection runs, not at construction, so each injection receives
    // whatever the provider yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      BuildInfoDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}

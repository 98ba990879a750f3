/*
 * Fills the viewModelFactory field of a PreCommitmentDialogFragment with whatever its provider
 * supplies when injectMembers runs. The static injectViewModelFactory does the single field write
 * and can also be called directly with a factory already in hand.
 */
package com.solrenix.jumbolotto.components.limits;

import dagger.MembersInjector;

public final class PreCommitmentDialogFragment_MembersInjector implements MembersInjector<PreCommitmentDialogFragment> {
  public static void injectViewModelFactory(PreCommitmentDialogFragment instance,
      PreCommitmentViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Kept as a provider and not resolved at construction, so each injectMembers call asks it for a
   * factory.
   */
  private final javax.inject.Provider<PreCommitmentViewModel.ViewModelFactory> viewModelFactoryProvider;

  public PreCommitmentDialogFragment_MembersInjector(javax.inject.Provider<PreCommitmentViewModel.ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<PreCommitmentDialogFragment> create(javax.inject.Provider<PreCommitmentViewModel.ViewModelFactory> viewModelFactoryProvider) {
    return new PreCommitmentDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreCommitmentDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

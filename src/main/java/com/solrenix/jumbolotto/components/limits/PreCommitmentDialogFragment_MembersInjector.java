package com.solrenix.jumbolotto.components.limits;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so it must not be private.
 */
public final class PreCommitmentDialogFragment_MembersInjector implements MembersInjector<PreCommitmentDialogFragment> {
  public static void injectViewModelFactory(PreCommitmentDialogFragment instance,
      PreCommitmentViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

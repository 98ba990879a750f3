package com.solrenix.jumbolotto.components.limits;

import h.b;

/**
 * Assigns the field directly, so it must not be private.
 */
public final class PreCommitmentDialogFragment_MembersInjector implements b<PreCommitmentDialogFragment> {
  public static void injectViewModelFactory(PreCommitmentDialogFragment instance,
      PreCommitmentViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Builds a PreCommitmentViewModel from a LimitsViewModel passed in at call time, plus a JumboApi
 * taken from the provider on each create call.
 */
package com.solrenix.jumbolotto.components.limits;

import app.api.JumboApi;

import javax.inject.Provider;

public final class PreCommitmentViewModel_AssistedFactory_Impl implements PreCommitmentViewModel.ViewModelFactory {
  private final Provider<JumboApi> repositoryProvider;

  public PreCommitmentViewModel_AssistedFactory_Impl(Provider<JumboApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreCommitmentViewModel create(LimitsViewModel sessionModel) {
    return new PreCommitmentViewModel(repositoryProvider.get(), sessionModel);
  }
}

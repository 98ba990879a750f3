/*
 * Implements SpendLimitViewModel.Factory by combining the caller's optional period and
 * LimitsViewModel with a JumboApi fetched from the provider on each create call; a null period
 * yields a view model in Add mode.
 */
package com.solrenix.jumbolotto.components.limits;

import com.solrenix.services.dto.limit.SpendLimitPeriodDTO;

import app.api.JumboApi;

import javax.inject.Provider;

public final class SpendLimitViewModel_AssistedFactory_Impl implements SpendLimitViewModel.Factory {
  private final Provider<JumboApi> repositoryProvider;

  public SpendLimitViewModel_AssistedFactory_Impl(Provider<JumboApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpendLimitViewModel create(SpendLimitPeriodDTO period_optional,
      LimitsViewModel listSessionViewModel) {
    return new SpendLimitViewModel(repositoryProvider.get(), period_optional, listSessionViewModel);
  }
}

/*
 * Builds FundDetailFragment instances for Dagger. get() wraps the FundDetailViewModelFactory
 * provider with DoubleCheck.lazy, so each fragment resolves its view model factory only on first
 * use and then keeps it.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundDetailFragmentFactory implements Factory<FundDetailFragment> {
    private final Provider<FundDetailViewModel.FundDetailViewModelFactory> factoryProvider;

    public FundDetailFragmentFactory(Provider<FundDetailViewModel.FundDetailViewModelFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static FundDetailFragmentFactory create(
            Provider<FundDetailViewModel.FundDetailViewModelFactory> factoryProvider) {
        return new FundDetailFragmentFactory(factoryProvider);
    }

    /**
     * Takes a Lazy directly, for callers that already hold one; no wrapping happens here.
     */
    public static FundDetailFragment newInstance(
            Lazy<FundDetailViewModel.FundDetailViewModelFactory> factoryProvider) {
        return new FundDetailFragment(factoryProvider);
    }

    @Override
    public FundDetailFragment get() {
        return newInstance(DoubleCheck.lazy(factoryProvider));
    }
}

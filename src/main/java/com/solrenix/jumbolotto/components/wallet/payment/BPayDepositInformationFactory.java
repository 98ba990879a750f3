package com.solrenix.jumbolotto.components.wallet.payment;

import app.core.api.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BPAY page on every get() and gives it a rest client. A page made by newInstance
 * alone has no rest client.
 */
public final class BPayDepositInformationFactory implements Factory<DepositInformationDialogFragment.BPayDepositInformationPage> {
    private final Provider<RestClient> restClientProvider;

    public BPayDepositInformationFactory(Provider<RestClient> restClientProvider) {
        this.restClientProvider = restClientProvider;
    }

    public static BPayDepositInformationFactory create(Provider<RestClient> restClientProvider) {
        return new BPayDepositInformationFactory(restClientProvider);
    }

    public static DepositInformationDialogFragment.BPayDepositInformationPage newInstance() {
        return new DepositInformationDialogFragment.BPayDepositInformationPage();
    }

    @Override
    public DepositInformationDialogFragment.BPayDepositInformationPage get() {
        DepositInformationDialogFragment.BPayDepositInformationPage instance = newInstance();
        // restClient is assigned after construction, not through the constructor. createTask needs
        // it.
        DepositInformationPageMembersInjector.injectRestClient(instance, restClientProvider.get());
        return instance;
    }
}

/*
 * Creates a BPAY deposit information page for injection and fills in its rest client. get() builds
 * the page with newInstance, then passes a JumboApi from the provider to
 * DepositInformationPageMembersInjector.injectRestClient, so each returned page can run
 * createTask.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import app.api.JumboApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BPayDepositInformationFactory implements Factory<DepositInformationDialogFragment.BPayDepositInformationPage> {
    private final Provider<JumboApi> restClientProvider;

    public BPayDepositInformationFactory(Provider<JumboApi> restClientProvider) {
        this.restClientProvider = restClientProvider;
    }

    public static BPayDepositInformationFactory create(Provider<JumboApi> restClientProvider) {
        return new BPayDepositInformationFactory(restClientProvider);
    }

    /**
     * restClient is left unset here. The page's createTask reads it, so injectRestClient must run
     * before load.
     */
    public static DepositInformationDialogFragment.BPayDepositInformationPage newInstance() {
        return new DepositInformationDialogFragment.BPayDepositInformationPage();
    }

    @Override
    public DepositInformationDialogFragment.BPayDepositInformationPage get() {
        DepositInformationDialogFragment.BPayDepositInformationPage instance = newInstance();
        // The provider is resolved on every get(), not lazily.
        DepositInformationPageMembersInjector.injectRestClient(instance, restClientProvider.get());
        return instance;
    }
}

/*
 * Creates a direct deposit information page for injection and fills in its rest client. get()
 * builds the page with newInstance and passes a JumboApi from the provider to
 * DepositInformationPageMembersInjector.injectRestClient, resolving the provider on every call.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import app.api.JumboApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectDepositInformationFactory implements Factory<DepositInformationDialogFragment.DirectDepositInformationPage> {
    private final Provider<JumboApi> restClientProvider;

    public DirectDepositInformationFactory(Provider<JumboApi> restClientProvider) {
        this.restClientProvider = restClientProvider;
    }

    public static DirectDepositInformationFactory create(Provider<JumboApi> restClientProvider) {
        return new DirectDepositInformationFactory(restClientProvider);
    }

    /**
     * restClient is left unset here. createTask reads it, so injectRestClient must run before the
     * page loads.
     */
    public static DepositInformationDialogFragment.DirectDepositInformationPage newInstance() {
        return new DepositInformationDialogFragment.DirectDepositInformationPage();
    }

    @Override
    public DepositInformationDialogFragment.DirectDepositInformationPage get() {
        DepositInformationDialogFragment.DirectDepositInformationPage instance = newInstance();
        DepositInformationPageMembersInjector.injectRestClient(instance, restClientProvider.get());
        return instance;
    }
}

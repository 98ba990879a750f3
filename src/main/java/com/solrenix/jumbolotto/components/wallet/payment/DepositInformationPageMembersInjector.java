/*
 * Sets a page's restClient field for injection. Both page factories call injectRestClient right
 * after creating a page, while injectMembers itself sets nothing.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import com.solrenix.services.result.JumboCascadeRestResult;

import app.api.JumboApi;

import dagger.MembersInjector;

public final class DepositInformationPageMembersInjector<T extends JumboCascadeRestResult> implements MembersInjector<DepositInformationDialogFragment.DepositInformationPage<T>> {
    /**
     * Static and generic, so one method serves both the BPAY and direct page types.
     */
    public static <T extends JumboCascadeRestResult> void injectRestClient(DepositInformationDialogFragment.DepositInformationPage<T> instance, JumboApi restClient) {
        instance.restClient = restClient;
    }

    @Override
    public void injectMembers(DepositInformationDialogFragment.DepositInformationPage<T> instance) {
        // Pages get their rest client through injectRestClient.
    }
}

/*
 * Sets the two page providers on DepositInformationDialogFragment for Dagger. injectMembers copies
 * both stored providers into the fragment's fields through the static inject methods. The
 * fragment's onCreate asks MembersInjectorRegistry to inject it before it reads those fields. Only
 * providers are stored, so no page exists until onCreate asks the provider that matches the mode.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositInformationDialogFragmentMembersInjector implements MembersInjector<DepositInformationDialogFragment> {
    private final Provider<DepositInformationDialogFragment.BPayDepositInformationPage> bPayPageProvider;
    private final Provider<DepositInformationDialogFragment.DirectDepositInformationPage> directPageProvider;

    public DepositInformationDialogFragmentMembersInjector(Provider<DepositInformationDialogFragment.BPayDepositInformationPage> bPayPageProvider, Provider<DepositInformationDialogFragment.DirectDepositInformationPage> directPageProvider) {
        this.bPayPageProvider = bPayPageProvider;
        this.directPageProvider = directPageProvider;
    }

    public static MembersInjector<DepositInformationDialogFragment> create(Provider<DepositInformationDialogFragment.BPayDepositInformationPage> bPayPageProvider, Provider<DepositInformationDialogFragment.DirectDepositInformationPage> directPageProvider) {
        return new DepositInformationDialogFragmentMembersInjector(bPayPageProvider, directPageProvider);
    }

    /**
     * Static, so a caller can set the field without holding an injector. Any earlier value is
     * overwritten.
     */
    public static void injectBPayPageProvider(DepositInformationDialogFragment instance, Provider<DepositInformationDialogFragment.BPayDepositInformationPage> bPayPageProvider) {
        instance.bPayPageProvider = bPayPageProvider;
    }

    public static void injectDirectPageProvider(DepositInformationDialogFragment instance, Provider<DepositInformationDialogFragment.DirectDepositInformationPage> directPageProvider) {
        instance.directPageProvider = directPageProvider;
    }

    @Override
    public void injectMembers(DepositInformationDialogFragment instance) {
        // Both fields are set on every call, BPAY first and then direct; neither depends on the
        // other.
        injectBPayPageProvider(instance, bPayPageProvider);
        injectDirectPageProvider(instance, directPageProvider);
    }
}

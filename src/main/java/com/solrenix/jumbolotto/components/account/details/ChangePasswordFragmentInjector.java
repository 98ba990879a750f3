package com.solrenix.jumbolotto.components.account.details;

import app.api.d;

import h.b;

import k.a.a;

public final class ChangePasswordFragmentInjector implements b<ChangePasswordFragment> {

    /**
     * Stores busProvider in apiProvider as given, with no null check.
     */
    public static void injectBus(ChangePasswordFragment instance,
            a<d> busProvider) {
        instance.apiProvider = busProvider;
    }
}

package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;

import h.a;
import h.b;

public final class ContactSupportFragmentInjector implements b<ContactSupportFragment> {

    /**
     * Keeps providerAlias itself in emailHelperProvider. Nothing is resolved or checked here.
     */
    public static void injectProvider(ContactSupportFragment instance,
            a<SupportEmailHelper> providerAlias) {
        instance.emailHelperProvider = providerAlias;
    }
}

package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ContactSupportFragmentInjector implements MembersInjector<ContactSupportFragment> {

    /**
     * Keeps providerAlias itself in emailHelperProvider. Nothing is resolved or checked here.
     */
    public static void injectProvider(ContactSupportFragment instance,
            Lazy<SupportEmailHelper> providerAlias) {
        instance.emailHelperProvider = providerAlias;
    }
}

package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.MembersInjector;

public final class HowItWorksFragmentInjector implements MembersInjector<HowItWorksFragment> {

    /**
     * Sets the field directly, so brandingManager can't be private and must be set before the
     * fragment reads it.
     */
    public static void injectHelper(HowItWorksFragment instance, BrandingManager helper) {
        instance.brandingManager = helper;
    }
}

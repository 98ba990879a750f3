package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import h.b;

public final class HowItWorksFragmentInjector implements b<HowItWorksFragment> {

    /**
     * Sets the field directly, so brandingManager can't be private and must be set before the
     * fragment reads it.
     */
    public static void injectHelper(HowItWorksFragment instance, BrandingManager helper) {
        instance.brandingManager = helper;
    }
}

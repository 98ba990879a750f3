package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.MembersInjector;

public final class HowItWorksFragmentInjector implements MembersInjector<HowItWorksFragment> {
    private final javax.inject.Provider<BrandingManager> helperProvider;

    public HowItWorksFragmentInjector(javax.inject.Provider<BrandingManager> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static dagger.MembersInjector<HowItWorksFragment> create(javax.inject.Provider<BrandingManager> helperProvider) {
        return new HowItWorksFragmentInjector(helperProvider);
    }

    @Override
    public void injectMembers(HowItWorksFragment instance) {
        injectHelper(instance, helperProvider.get());
    }


    /**
     * Sets the field directly, so brandingManager can't be private and must be set before the
     * fragment reads it.
     */
    public static void injectHelper(HowItWorksFragment instance, BrandingManager helper) {
        instance.brandingManager = helper;
    }
}

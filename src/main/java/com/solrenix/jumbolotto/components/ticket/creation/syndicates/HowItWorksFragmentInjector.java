/*
 * Dagger members injector that sets HowItWorksFragment's brandingManager field. The stored
 * provider is asked once per injectMembers call, and the result goes through the static
 * injectBrandingManager, which writes the field directly, so the field must be visible within this
 * package.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.MembersInjector;

public final class HowItWorksFragmentInjector implements MembersInjector<HowItWorksFragment> {
    private final javax.inject.Provider<BrandingManager> brandingManagerProvider;

    public HowItWorksFragmentInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider) {
        this.brandingManagerProvider = brandingManagerProvider;
    }

    public static dagger.MembersInjector<HowItWorksFragment> create(javax.inject.Provider<BrandingManager> brandingManagerProvider) {
        return new HowItWorksFragmentInjector(brandingManagerProvider);
    }

    @Override
    public void injectMembers(HowItWorksFragment instance) {
        // A fresh get() on every injection; whether fragments share one BrandingManager depends on
        // the provider's scope.
        injectBrandingManager(instance, brandingManagerProvider.get());
    }


    public static void injectBrandingManager(HowItWorksFragment instance, BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
    }
}

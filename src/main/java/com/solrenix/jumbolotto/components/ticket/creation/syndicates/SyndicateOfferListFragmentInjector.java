/*
 * Dagger members injector for SyndicateOfferListFragment that fills four fields: brandingManager,
 * appNavigator, segmentManager and socialSyndicatesManager. The constructor or create() stores one
 * provider per field. Each injectMembers call draws from every provider once and assigns the
 * results, in that order, through the matching static setters. The setters write the fields
 * directly, so those fields must be visible within this package, and each setter can be called on
 * its own to supply one dependency without a provider.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.MembersInjector;

public final class SyndicateOfferListFragmentInjector implements MembersInjector<SyndicateOfferListFragment> {
    private final javax.inject.Provider<BrandingManager> brandingManagerProvider;
    private final javax.inject.Provider<AppNavigator> appNavigatorProvider;
    private final javax.inject.Provider<SegmentManager> segmentManagerProvider;
    private final javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;

    /**
     * Parameter order is shared with create(), which forwards its arguments in the same order, so
     * any reordering must be made in both.
     */
    public SyndicateOfferListFragmentInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<AppNavigator> appNavigatorProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider) {
        this.brandingManagerProvider = brandingManagerProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
    }

    public static dagger.MembersInjector<SyndicateOfferListFragment> create(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<AppNavigator> appNavigatorProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider) {
        return new SyndicateOfferListFragmentInjector(brandingManagerProvider, appNavigatorProvider, segmentManagerProvider, socialSyndicatesManagerProvider);
    }

    @Override
    public void injectMembers(SyndicateOfferListFragment instance) {
        // get() runs on every injection, so with an unscoped provider each fragment receives its
        // own instance.
        injectBrandingManager(instance, brandingManagerProvider.get());
        injectAppNavigator(instance, appNavigatorProvider.get());
        injectSegmentManager(instance, segmentManagerProvider.get());
        injectSocialSyndicatesManager(instance, socialSyndicatesManagerProvider.get());
    }


    public static void injectBrandingManager(SyndicateOfferListFragment instance, BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
    }

    public static void injectAppNavigator(SyndicateOfferListFragment instance, AppNavigator appNavigator) {
        instance.appNavigator = appNavigator;
    }

    public static void injectSegmentManager(SyndicateOfferListFragment instance, SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

    /**
     * Like the other setters it has no null check, so a null argument simply clears the field.
     */
    public static void injectSocialSyndicatesManager(
            SyndicateOfferListFragment instance,
            SocialSyndicatesManager socialSyndicatesManager) {
        instance.socialSyndicatesManager = socialSyndicatesManager;
    }
}

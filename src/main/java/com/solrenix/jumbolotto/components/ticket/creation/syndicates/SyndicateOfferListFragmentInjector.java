package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.MembersInjector;

/**
 * Each method sets one field directly. The field names differ from the types: displayHelper holds
 * the BrandingManager and partyNavigator holds the AppNavigator.
 */
public final class SyndicateOfferListFragmentInjector implements MembersInjector<SyndicateOfferListFragment> {
    private final javax.inject.Provider<BrandingManager> displayHelperProvider;
    private final javax.inject.Provider<AppNavigator> appNavigatorProvider;
    private final javax.inject.Provider<SegmentManager> segmentManagerProvider;
    private final javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;

    public SyndicateOfferListFragmentInjector(javax.inject.Provider<BrandingManager> displayHelperProvider, javax.inject.Provider<AppNavigator> appNavigatorProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider) {
        this.displayHelperProvider = displayHelperProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
    }

    public static dagger.MembersInjector<SyndicateOfferListFragment> create(javax.inject.Provider<BrandingManager> displayHelperProvider, javax.inject.Provider<AppNavigator> appNavigatorProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider) {
        return new SyndicateOfferListFragmentInjector(displayHelperProvider, appNavigatorProvider, segmentManagerProvider, socialSyndicatesManagerProvider);
    }

    @Override
    public void injectMembers(SyndicateOfferListFragment instance) {
        injectHelper(instance, displayHelperProvider.get());
        injectAppNavigator(instance, appNavigatorProvider.get());
        injectSegmentManager(instance, segmentManagerProvider.get());
        injectSocialSyndicatesManager(instance, socialSyndicatesManagerProvider.get());
    }


    public static void injectHelper(SyndicateOfferListFragment instance, BrandingManager displayHelper) {
        instance.displayHelper = displayHelper;
    }

    public static void injectAppNavigator(SyndicateOfferListFragment instance, AppNavigator appNavigator) {
        instance.partyNavigator = appNavigator;
    }

    public static void injectSegmentManager(SyndicateOfferListFragment instance, SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

    public static void injectSocialSyndicatesManager(
            SyndicateOfferListFragment instance,
            SocialSyndicatesManager socialSyndicatesManager) {
        instance.socialSyndicatesManager = socialSyndicatesManager;
    }
}

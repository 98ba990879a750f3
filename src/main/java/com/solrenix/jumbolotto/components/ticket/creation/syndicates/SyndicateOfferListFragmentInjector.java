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

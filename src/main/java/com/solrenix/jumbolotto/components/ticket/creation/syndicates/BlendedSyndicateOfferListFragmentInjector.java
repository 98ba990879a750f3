package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolotto.components.play.PlayOffersDisplayItem;

import dagger.MembersInjector;

public final class BlendedSyndicateOfferListFragmentInjector implements MembersInjector<BlendedSyndicateOfferListFragment> {

    /**
     * The parameter is named as a listener, but it is stored in the fragment's factory field.
     */
    public static void injectSelectionListener(
            BlendedSyndicateOfferListFragment instance,
            PlayOffersDisplayItem.PlayOffersDisplayItemFactory selectionListener) {
        instance.factory = selectionListener;
    }

    /**
     * The key returned is whatever the fragment reports as its toolbar title.
     */
    public static String getOfferKey(BlendedSyndicateOfferListFragment instance) {
        return instance.getToolbarTitle();
    }
}

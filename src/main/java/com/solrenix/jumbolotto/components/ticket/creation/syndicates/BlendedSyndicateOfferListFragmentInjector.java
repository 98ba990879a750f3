package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolotto.components.play.PlayOffersDisplayItem;

import dagger.MembersInjector;

public final class BlendedSyndicateOfferListFragmentInjector implements MembersInjector<BlendedSyndicateOfferListFragment> {
    private final javax.inject.Provider<PlayOffersDisplayItem.PlayOffersDisplayItemFactory> selectionListenerProvider;

    public BlendedSyndicateOfferListFragmentInjector(javax.inject.Provider<PlayOffersDisplayItem.PlayOffersDisplayItemFactory> selectionListenerProvider) {
        this.selectionListenerProvider = selectionListenerProvider;
    }

    public static dagger.MembersInjector<BlendedSyndicateOfferListFragment> create(javax.inject.Provider<PlayOffersDisplayItem.PlayOffersDisplayItemFactory> selectionListenerProvider) {
        return new BlendedSyndicateOfferListFragmentInjector(selectionListenerProvider);
    }

    @Override
    public void injectMembers(BlendedSyndicateOfferListFragment instance) {
        injectSelectionListener(instance, selectionListenerProvider.get());
    }


    /**
     * The parameter is named as a listener, but it is stored in the fragment's factory field.
     */
    public static void injectSelectionListener(
            BlendedSyndicateOfferListFragment instance,
            PlayOffersDisplayItem.PlayOffersDisplayItemFactory selectionListener) {
        instance.displayItemFactory = selectionListener;
    }

    /**
     * The key returned is whatever the fragment reports as its toolbar title.
     */
    public static String getOfferKey(BlendedSyndicateOfferListFragment instance) {
        return instance.getToolbarTitle();
    }
}

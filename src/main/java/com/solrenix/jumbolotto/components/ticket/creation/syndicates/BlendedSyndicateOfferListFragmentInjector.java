/*
 * Dagger members injector that fills BlendedSyndicateOfferListFragment's displayItemFactory field
 * from a stored provider. injectMembers asks the provider for one factory per call and passes it
 * to the static setter. Other code can also call that setter directly to supply a factory without
 * a provider.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolotto.components.play.PlayOffersDisplayItem;

import dagger.MembersInjector;

public final class BlendedSyndicateOfferListFragmentInjector implements MembersInjector<BlendedSyndicateOfferListFragment> {
    private final javax.inject.Provider<PlayOffersDisplayItem.PlayOffersDisplayItemFactory> displayItemFactoryProvider;

    public BlendedSyndicateOfferListFragmentInjector(javax.inject.Provider<PlayOffersDisplayItem.PlayOffersDisplayItemFactory> displayItemFactoryProvider) {
        this.displayItemFactoryProvider = displayItemFactoryProvider;
    }

    public static dagger.MembersInjector<BlendedSyndicateOfferListFragment> create(javax.inject.Provider<PlayOffersDisplayItem.PlayOffersDisplayItemFactory> displayItemFactoryProvider) {
        return new BlendedSyndicateOfferListFragmentInjector(displayItemFactoryProvider);
    }

    @Override
    public void injectMembers(BlendedSyndicateOfferListFragment instance) {
        injectDisplayItemFactory(instance, displayItemFactoryProvider.get());
    }


    public static void injectDisplayItemFactory(
            BlendedSyndicateOfferListFragment instance,
            PlayOffersDisplayItem.PlayOffersDisplayItemFactory displayItemFactory) {
        instance.displayItemFactory = displayItemFactory;
    }

    /**
     * Uses no injector state; it returns whatever the fragment's getToolbarTitle gives at the
     * moment of the call.
     */
    public static String getOfferKey(BlendedSyndicateOfferListFragment instance) {
        return instance.getToolbarTitle();
    }
}

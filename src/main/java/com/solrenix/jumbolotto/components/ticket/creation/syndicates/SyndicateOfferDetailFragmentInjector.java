/*
 * Dagger members injector that sets SyndicateOfferDetailFragment's cartManager field.
 * injectMembers pulls one CartManager from the stored provider per call and passes it to the
 * static injectCartManager, which writes the field directly.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.components.CartManager;

import dagger.MembersInjector;

public final class SyndicateOfferDetailFragmentInjector implements MembersInjector<SyndicateOfferDetailFragment> {
    private final javax.inject.Provider<CartManager> cartManagerProvider;

    public SyndicateOfferDetailFragmentInjector(javax.inject.Provider<CartManager> cartManagerProvider) {
        this.cartManagerProvider = cartManagerProvider;
    }

    public static dagger.MembersInjector<SyndicateOfferDetailFragment> create(javax.inject.Provider<CartManager> cartManagerProvider) {
        return new SyndicateOfferDetailFragmentInjector(cartManagerProvider);
    }

    @Override
    public void injectMembers(SyndicateOfferDetailFragment instance) {
        injectCartManager(instance, cartManagerProvider.get());
    }


    /**
     * Public and static, so a CartManager can be set on a fragment without going through a
     * provider.
     */
    public static void injectCartManager(SyndicateOfferDetailFragment instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }
}

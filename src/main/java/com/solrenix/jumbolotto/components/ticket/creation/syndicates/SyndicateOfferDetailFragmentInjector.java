package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.components.CartManager;

import dagger.MembersInjector;

public final class SyndicateOfferDetailFragmentInjector implements MembersInjector<SyndicateOfferDetailFragment> {

    /**
     * Assigned directly from another class, so cartManager cannot be private.
     */
    public static void injectCartManager(SyndicateOfferDetailFragment instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }
}

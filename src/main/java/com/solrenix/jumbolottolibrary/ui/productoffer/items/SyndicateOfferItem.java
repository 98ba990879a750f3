/*
 * Display item for a single syndicate offer, rendered by SyndicateHolder. It passes the offer's
 * title and the given key to ProductOfferDisplayItem and keeps the offer's encoded id. Identity
 * and content comparison are delegated to SyndicateItemDiffs.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items;

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;

public class SyndicateOfferItem extends
        ProductOfferDisplayItem<SyndicateOfferItem, SyndicateHolder, ProductOfferSyndicateDTO> {

    final String offerId;

    public SyndicateOfferItem(ProductOfferSyndicateDTO productOffer, String productOfferKey,
            DisplayItemSpacing padding) {
        super(SyndicateHolder.class, productOffer, productOffer.getTitle(), productOfferKey, padding);
        this.offerId = productOffer.getEncodedId();
    }

    @Override public boolean isSameItem(SyndicateOfferItem other) {
        return SyndicateItemDiffs.itemsEqual(this, other);
    }

    @Override public boolean isSameContent(SyndicateOfferItem other) {
        return SyndicateItemDiffs.contentsEqual(this, other);
    }

    /**
     * Calls back into the holder so that the SyndicateOfferItem overload of bind is selected.
     */
    @Override public void bind(SyndicateHolder holder) {
        holder.bind(this);
    }
}

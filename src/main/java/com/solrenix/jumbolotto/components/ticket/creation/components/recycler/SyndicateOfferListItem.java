/*
 * Row model connecting a ProductOfferSyndicateDTO to SyndicateOfferViewHolder. On bind, the holder
 * reads the offer to set the view's transition name, content and action visibility.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

/**
 * Row bound to SyndicateOfferViewHolder. offer must not be null; its encoded id becomes the key.
 * Diffing is delegated to SyndicateOfferListItemComparator.
 */
public class SyndicateOfferListItem extends DisplayItem<SyndicateOfferViewHolder> implements DiffItem<SyndicateOfferListItem> {
    final String key;
    final ProductOfferSyndicateDTO offer;

    public SyndicateOfferListItem(ProductOfferSyndicateDTO offer) {
        super(SyndicateOfferViewHolder.class);
        // The key is read once here and is not refreshed if the DTO changes later.
        this.key = offer.getEncodedId();
        this.offer = offer;
    }

    @Override
    public boolean isSameContent(SyndicateOfferListItem item) {
        return SyndicateOfferListItemComparatorKt.areSyndicateOfferContentsTheSame(this, item);
    }

    @Override
    public boolean isSameItem(SyndicateOfferListItem item) {
        return SyndicateOfferListItemComparatorKt.areSyndicateOfferItemsTheSame(this, item);
    }

    @Override
    public void bind(SyndicateOfferViewHolder holder) {
        // The holder keeps a reference to this item's offer, so its click handler reports the
        // offer that was bound last.
        holder.bind(this);
    }
}

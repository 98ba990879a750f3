/*
 * Wraps one FavouriteDTO together with a selection flag and a product offer for display as a
 * favourite order row. The favourite's id is copied into favouriteId when the item is built, and
 * SocialSessionHeadingComparator judges identity and content when the list is diffed.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.services.dto.FavouriteDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

/**
 * Contains a favourite order
 */
public class FavouriteOrderItem extends DisplayItem<FavouriteOrderViewHolder> implements DiffItem<FavouriteOrderItem> {
    final String favouriteId;
    final FavouriteDTO favourite;
    final boolean selected;
    final ProductOfferDTO productOffer;

    public FavouriteOrderItem(FavouriteDTO favourite, boolean selected, ProductOfferDTO productOffer) {
        super(FavouriteOrderViewHolder.class);
        // Reading the id up front means the favourite must be non-null, and the id is fixed at
        // construction.
        this.favouriteId = favourite.getFavouriteId();
        this.selected = selected;
        this.favourite = favourite;
        this.productOffer = productOffer;
    }

    @Override
    public boolean isSameItem(FavouriteOrderItem favouritesListItem) {
        return SocialSessionHeadingComparator.areItemsTheSame(this, favouritesListItem);
    }

    @Override
    public boolean isSameContent(FavouriteOrderItem favouritesListItem) {
        return SocialSessionHeadingComparator.areContentsTheSame(this, favouritesListItem);
    }

    @Override
    public void bind(FavouriteOrderViewHolder viewHolder) {
        // The holder takes favourite, offer, then selected, an order that differs from the
        // constructor's.
        viewHolder.bind(favourite, productOffer, selected);
    }
}

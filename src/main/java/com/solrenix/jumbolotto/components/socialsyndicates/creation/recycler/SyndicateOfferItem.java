/*
 * Wraps one social product offer and its selection flag as a list entry. The constructor reads the
 * offer's key once, bind passes the offer and flag to a SyndicateOfferViewHolder, and both diff
 * checks go to the shared ItemDiffCallback instance, so every list update compares entries the
 * same way.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler;

import androidx.annotation.NonNull;

import app.display.diff.DiffItem;
import com.solrenix.jumbolotto.components.socialsyndicates.model.SocialProductOffer;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class SyndicateOfferItem extends DisplayItem<SyndicateOfferViewHolder> implements DiffItem<SyndicateOfferItem> {

    final SocialProductOffer item;

    final String key;

    final boolean selected;

    public SyndicateOfferItem(SocialProductOffer item, boolean selected) {
        super(SyndicateOfferViewHolder.class);
        this.item = item;
        // The key is read at construction, so the offer must be non-null here, or construction
        // throws before the item exists.
        this.key = item.getKey();
        this.selected = selected;
    }

    @Override
    public void bind(SyndicateOfferViewHolder holder) {
        holder.bind(this.item, this.selected);
    }

    @Override
    public boolean isSameContent(@NonNull SyndicateOfferItem update) {
        return ItemDiffCallback.INSTANCE.areContentsTheSame(this, update);
    }

    @Override
    public boolean isSameItem(@NonNull SyndicateOfferItem update) {
        return ItemDiffCallback.INSTANCE.areItemsTheSame(this, update);
    }
}

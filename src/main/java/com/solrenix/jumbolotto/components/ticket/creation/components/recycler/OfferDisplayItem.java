/*
 * Wraps an OfferDTO and its position index as a row bound to GameOfferViewHolder, with every field
 * public; OptionItemDiff handles comparisons.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.OfferDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class OfferDisplayItem extends DisplayItem<GameOfferViewHolder> implements DiffItem<OfferDisplayItem> {
    public final String key;
    public final OfferDTO offer;
    public final int index;

    public OfferDisplayItem(OfferDTO offer, int index) {
        super(GameOfferViewHolder.class);
        // The key comes from the offer, so a null offer fails here.
        this.key = offer.getKey();
        this.offer = offer;
        this.index = index;
    }

    @Override
    public boolean isSameContent(OfferDisplayItem item) {
        return OptionItemDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(OfferDisplayItem item) {
        return OptionItemDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(GameOfferViewHolder holder) {
        holder.bind(this);
    }
}

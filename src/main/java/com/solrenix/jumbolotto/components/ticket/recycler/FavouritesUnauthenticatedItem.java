/*
 * Static row with only a key, compared through SocialSessionSummaryFooterComparator; binding does
 * nothing, so the row's look comes entirely from how FavouritesUnauthenticatedViewHolder sets
 * itself up.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class FavouritesUnauthenticatedItem extends DisplayItem<FavouritesUnauthenticatedViewHolder> implements DiffItem<FavouritesUnauthenticatedItem> {
    final String key;

    public FavouritesUnauthenticatedItem(String key) {
        super(FavouritesUnauthenticatedViewHolder.class);
        this.key = key;
    }

    @Override
    public boolean isSameItem(FavouritesUnauthenticatedItem footerUnauthenticatedItem) {
        return SocialSessionSummaryFooterComparator.areContentsTheSame(this, footerUnauthenticatedItem);
    }

    @Override
    public boolean isSameContent(FavouritesUnauthenticatedItem footerUnauthenticatedItem) {
        return SocialSessionSummaryFooterComparator.areItemsTheSame(this, footerUnauthenticatedItem);
    }

    /**
     * The holder wires its action callback in its constructor, leaving nothing to update on
     * rebind.
     */
    @Override
    public void bind(FavouritesUnauthenticatedViewHolder viewHolder) {
        // Do nothing
    }
}

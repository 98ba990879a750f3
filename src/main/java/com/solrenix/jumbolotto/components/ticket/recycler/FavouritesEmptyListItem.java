/*
 * Static placeholder row that carries only a key; bind leaves the FavouritesEmptyListViewHolder
 * untouched, so the row shows its layout as inflated, and diffing goes through
 * TicketSummaryItemDiff.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class FavouritesEmptyListItem extends DisplayItem<FavouritesEmptyListViewHolder> implements DiffItem<FavouritesEmptyListItem> {
    final String key;

    public FavouritesEmptyListItem(String key) {
        super(FavouritesEmptyListViewHolder.class);
        this.key = key;
    }

    @Override
    public boolean isSameItem(FavouritesEmptyListItem summaryEmptyListItem) {
        return TicketSummaryItemDiff.areContentsTheSame(this, summaryEmptyListItem);
    }

    @Override
    public boolean isSameContent(FavouritesEmptyListItem summaryEmptyListItem) {
        return TicketSummaryItemDiff.areItemsTheSame(this, summaryEmptyListItem);
    }

    /**
     * There is no per-item data to push into the holder.
     */
    @Override
    public void bind(FavouritesEmptyListViewHolder viewHolder) {
        // Do nothing
    }
}

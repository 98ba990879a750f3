/*
 * Selectable list entry identified by a key the caller supplies; binding passes the whole item to
 * FavouriteJoeDesertViewHolder.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class FavouriteJoeDesertItem extends DisplayItem<FavouriteJoeDesertViewHolder> implements DiffItem<FavouriteJoeDesertItem> {
    final String key;
    final boolean selected;

    public FavouriteJoeDesertItem(String key, boolean selected) {
        super(FavouriteJoeDesertViewHolder.class);
        this.key = key;
        this.selected = selected;
    }

    /**
     * Identity and content checks both delegate to TicketPlayItemDiff, which receives this item
     * and the other one.
     */
    @Override
    public boolean isSameItem(FavouriteJoeDesertItem playSelectionItem) {
        return TicketPlayItemDiff.areItemsTheSame(this, playSelectionItem);
    }

    @Override
    public boolean isSameContent(FavouriteJoeDesertItem playSelectionItem) {
        return TicketPlayItemDiff.areContentsTheSame(this, playSelectionItem);
    }

    @Override
    public void bind(FavouriteJoeDesertViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}

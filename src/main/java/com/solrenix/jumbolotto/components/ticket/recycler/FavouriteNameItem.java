/*
 * List entry carrying a key, a display name and pinned and locked flags; the view holder receives
 * the whole item on bind, and PromotionHeadingComparator decides both identity and content
 * equality when the list is diffed.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class FavouriteNameItem extends DisplayItem<FavouriteNameViewHolder> implements DiffItem<FavouriteNameItem> {
    final String key;
    final String name;
    final boolean pinned;
    final boolean locked;

    /**
     * All four values are stored as given, with no null checks.
     */
    public FavouriteNameItem(String key, String name, boolean pinned, boolean locked) {
        super(FavouriteNameViewHolder.class);
        this.key = key;
        this.name = name;
        this.pinned = pinned;
        this.locked = locked;
    }

    @Override
    public boolean isSameItem(FavouriteNameItem pinnedPickerItem) {
        return PromotionHeadingComparator.areItemsTheSame(this, pinnedPickerItem);
    }

    @Override
    public boolean isSameContent(FavouriteNameItem pinnedPickerItem) {
        return PromotionHeadingComparator.areContentsTheSame(this, pinnedPickerItem);
    }

    @Override
    public void bind(FavouriteNameViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}

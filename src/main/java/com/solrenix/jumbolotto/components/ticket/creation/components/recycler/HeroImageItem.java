/*
 * Holds a key and an image URL for a row bound to HeroImageViewHolder.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class HeroImageItem extends DisplayItem<HeroImageViewHolder> implements DiffItem<HeroImageItem> {
    final String key;
    final String imageUrl;

    public HeroImageItem(String key, String imageUrl) {
        super(HeroImageViewHolder.class);
        this.key = key;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean isSameContent(HeroImageItem item) {
        // ProgressItemDiff handles both content and identity comparison, so any change to how
        // these rows compare must be made there.
        return ProgressItemDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(HeroImageItem item) {
        return ProgressItemDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(HeroImageViewHolder holder) {
        holder.bind(this);
    }
}

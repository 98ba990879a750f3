/*
 * Holds a key and a plurals resource id for a row bound to SyndicateOffersHeaderViewHolder, which
 * reads quantityResId when binding; ContentItemDiff decides both diff checks.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class ContentItem extends DisplayItem<SyndicateOffersHeaderViewHolder> implements DiffItem<ContentItem> {
    final String key;
    /**
     * This holds a plurals resource id, not text; the header holder resolves it with
     * getQuantityString at bind time.
     */
    final int quantityResId;

    public ContentItem(String key, int quantityResId) {
        super(SyndicateOffersHeaderViewHolder.class);
        this.key = key;
        this.quantityResId = quantityResId;
    }

    @Override
    public boolean isSameContent(ContentItem item) {
        return ContentItemDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(ContentItem item) {
        return ContentItemDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(SyndicateOffersHeaderViewHolder holder) {
        holder.bind(this);
    }
}

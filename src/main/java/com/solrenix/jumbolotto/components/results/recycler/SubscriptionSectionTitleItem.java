/*
 * Holds a single section title string as a row for SubscriptionSectionTitleViewHolder. Both diff
 * checks go to LoadingItemDiffer: content through idsEqual and identity through sameIdentity. bind
 * passes the item to bindSectionTitle.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class SubscriptionSectionTitleItem extends DisplayItem<SubscriptionSectionTitleViewHolder>
        implements DiffItem<SubscriptionSectionTitleItem> {

    final String title;

    /**
     * The title is stored as given; a null title is not rejected here.
     */
    public SubscriptionSectionTitleItem(String title) {
        super(SubscriptionSectionTitleViewHolder.class);
        this.title = title;
    }

    @Override
    public boolean isSameContent(SubscriptionSectionTitleItem other) {
        return LoadingItemDiffer.idsEqual(this, other);
    }

    @Override
    public boolean isSameItem(SubscriptionSectionTitleItem other) {
        return LoadingItemDiffer.sameIdentity(this, other);
    }

    @Override
    public void bind(SubscriptionSectionTitleViewHolder holder) {
        holder.bindSectionTitle(this);
    }
}

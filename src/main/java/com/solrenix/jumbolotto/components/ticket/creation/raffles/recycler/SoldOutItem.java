/*
 * Content-free row that carries only an id and binds SoldOutViewHolder via bindItem. Diff checks
 * go through HeaderDiffCallback, and with itemId as the sole field, that id is all the helper can
 * compare.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class SoldOutItem extends DisplayItem<SoldOutViewHolder> implements DiffItem<SoldOutItem> {

    final String itemId;

    public SoldOutItem(String itemId) {
        super(SoldOutViewHolder.class);
        this.itemId = itemId;
    }

    @Override
    public boolean isSameContent(SoldOutItem item) {
        return HeaderDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(SoldOutItem item) {
        return HeaderDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(SoldOutViewHolder vh) {
        vh.bindItem(this);
    }
}

/*
 * Recycler row for a short vertical divider that carries a name and a Resolvable colour. Identity
 * and content comparisons are delegated to DisplayItemDiffKt helpers. bind hands the whole item to
 * the holder, which resolves the colour against the holder's context.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import com.solrenix.util.misc.Resolvable;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class VerticalDividerShortDisplayItem extends DisplayItem<VerticalDividerShortViewHolder> implements DiffItem<VerticalDividerShortDisplayItem> {

    /**
     * Both fields are final, so changing the colour means building a new item.
     */
    final String name;

    final Resolvable color;

    public VerticalDividerShortDisplayItem(String name, Resolvable color) {
        super(VerticalDividerShortViewHolder.class);
        this.name = name;
        this.color = color;
    }

    @Override
    public boolean isSameItem(VerticalDividerShortDisplayItem other) {
        return DisplayItemDiffKt.areItemsSame(this, other);
    }

    @Override
    public boolean isSameContent(VerticalDividerShortDisplayItem other) {
        return DisplayItemDiffKt.areContentsSame(this, other);
    }

    @Override
    public void bind(VerticalDividerShortViewHolder holder) {
        holder.bind(this);
    }
}

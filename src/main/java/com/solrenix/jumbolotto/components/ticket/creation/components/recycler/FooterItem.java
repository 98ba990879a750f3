/*
 * Pairs a key with a string value as a row bound to ChooseQuickPickViewHolder; FooterItemDiff
 * decides both identity and content equality.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class FooterItem extends DisplayItem<ChooseQuickPickViewHolder> implements DiffItem<FooterItem> {
    final String key;
    final String value;

    /**
     * Neither argument is checked for null, so both reach FooterItemDiff and the holder exactly as
     * given.
     */
    public FooterItem(String key, String value) {
        super(ChooseQuickPickViewHolder.class);
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean isSameContent(FooterItem item) {
        return FooterItemDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(FooterItem item) {
        return FooterItemDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(ChooseQuickPickViewHolder holder) {
        holder.bind(this);
    }
}

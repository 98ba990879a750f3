/*
 * Carries a key and a LocalizedText for a row bound to CardButtonViewHolder; HeaderItemDiff
 * decides both identity and content equality.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class HeaderItem extends DisplayItem<CardButtonViewHolder> implements DiffItem<HeaderItem> {
    /**
     * The key is public so code outside the package can read it, while text stays package-private.
     */
    public final String key;
    final LocalizedText text;

    /**
     * The caller supplies the key directly here, whereas BannerItem reads its key from a DTO.
     */
    public HeaderItem(String key, LocalizedText text) {
        super(CardButtonViewHolder.class);
        this.key = key;
        this.text = text;
    }

    @Override
    public boolean isSameContent(HeaderItem item) {
        return HeaderItemDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(HeaderItem item) {
        return HeaderItemDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(CardButtonViewHolder holder) {
        holder.bind(this);
    }
}

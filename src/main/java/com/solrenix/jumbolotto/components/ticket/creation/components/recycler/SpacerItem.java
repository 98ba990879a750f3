/*
 * Holds a key and a LocalizedText for a row bound to InfoBannerViewHolder; SpacerItemDiff handles
 * both identity and content checks.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class SpacerItem extends DisplayItem<InfoBannerViewHolder> implements DiffItem<SpacerItem> {
    /**
     * The key is public for callers outside the package, while text remains package-private.
     */
    public final String key;
    final LocalizedText text;

    public SpacerItem(String key, LocalizedText text) {
        super(InfoBannerViewHolder.class);
        this.key = key;
        this.text = text;
    }

    @Override
    public boolean isSameContent(SpacerItem item) {
        return SpacerItemDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(SpacerItem item) {
        return SpacerItemDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(InfoBannerViewHolder holder) {
        holder.bind(this);
    }
}

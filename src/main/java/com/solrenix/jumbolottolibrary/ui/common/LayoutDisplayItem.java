/*
 * List item naming a layout resource that LayoutViewHolder inflates into its container on bind;
 * diffing goes through ButtonItemComparisonsKt.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class LayoutDisplayItem extends DisplayItem<LayoutViewHolder> implements DiffItem<LayoutDisplayItem> {

    final String label;
    @LayoutRes
    final int layoutResId;

    public LayoutDisplayItem(String label, @LayoutRes int layoutResId) {
        super(LayoutViewHolder.class);
        this.label = label;
        this.layoutResId = layoutResId;
    }

    @Override
    public boolean isSameContent(@NonNull LayoutDisplayItem other) {
        return ButtonItemComparisonsKt.areContentsSame(this, other);
    }

    @Override
    public boolean isSameItem(@NonNull LayoutDisplayItem other) {
        return ButtonItemComparisonsKt.areItemsSame(this, other);
    }

    @Override
    public void bind(LayoutViewHolder holder) {
        // The holder re-inflates only when this resource differs from the one it already shows.
        holder.bindLayout(layoutResId);
    }
}

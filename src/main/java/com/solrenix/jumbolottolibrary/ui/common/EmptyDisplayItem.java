/*
 * Label-only list item that binds to an EmptyItemViewHolder and compares itself with other empty
 * items through DisplayItemComparisonsKt for diffing.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import androidx.annotation.NonNull;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class EmptyDisplayItem extends DisplayItem<EmptyItemViewHolder> implements DiffItem<EmptyDisplayItem> {

    final String label;

    public EmptyDisplayItem(String label) {
        super(EmptyItemViewHolder.class);
        this.label = label;
    }

    @Override
    public boolean isSameContent(@NonNull EmptyDisplayItem other) {
        // Both the content check and the identity check delegate, so what they compare is decided
        // in DisplayItemComparisonsKt.
        return DisplayItemComparisonsKt.areItemsSame(this, other);
    }

    @Override
    public boolean isSameItem(@NonNull EmptyDisplayItem other) {
        return DisplayItemComparisonsKt.areIdsSame(this, other);
    }

    /**
     * Nothing to bind: EmptyItemViewHolder keeps no state.
     */
    @Override
    public void bind(EmptyItemViewHolder holder) {

    }
}

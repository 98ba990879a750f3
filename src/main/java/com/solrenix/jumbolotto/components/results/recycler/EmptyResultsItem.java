/*
 * A row with no data that only selects EmptyResultsViewHolder to show the empty-results layout.
 * Binding does nothing.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class EmptyResultsItem extends DisplayItem<EmptyResultsViewHolder> {

    public EmptyResultsItem() {
        super(EmptyResultsViewHolder.class);
    }

    @Override
    public void bind(EmptyResultsViewHolder holder) {
        // Nothing to bind
    }
}

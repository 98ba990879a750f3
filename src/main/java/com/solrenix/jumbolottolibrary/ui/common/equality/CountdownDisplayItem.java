/*
 * Row model for a countdown: bind passes it to ActionLabelViewHolder, and the diff methods treat
 * rows with the same id as one item whose content changes when the label or the close date does.
 */
package com.solrenix.jumbolottolibrary.ui.common.equality;

import app.display.diff.DiffItem;

import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.Date;

/**
 * A label row whose value is the time left until a date, drawn by {@link ActionLabelViewHolder}.
 */
public class CountdownDisplayItem extends DisplayItem<ActionLabelViewHolder>
        implements DiffItem<CountdownDisplayItem> {
    public final String id;
    public final LocalizedText label;
    public final Date closeDate;

    public CountdownDisplayItem(String id, LocalizedText label, Date closeDate) {
        super(ActionLabelViewHolder.class);
        this.id = id;
        this.label = label;
        this.closeDate = closeDate;
    }

    @Override
    public void bind(ActionLabelViewHolder holder) {
        holder.bind(this);
    }

    @Override
    public boolean isSameItem(CountdownDisplayItem other) {
        return id.equals(other.id);
    }

    @Override
    public boolean isSameContent(CountdownDisplayItem other) {
        // Passing time is not a content change, so the relative text is refreshed only when
        // something else rebinds the row.
        return id.equals(other.id) && label.equals(other.label) && closeDate.equals(other.closeDate);
    }
}

/*
 * Wraps one analytics log event as a list row that binds into an AnalyticsLogEntryViewHolder. The
 * holder class passed to the superclass selects the row type. Both diff checks delegate to the
 * DeveloperItemDiffKt helpers, so list updates can match rows by identity and by content.
 */
package com.solrenix.jumbolotto.components.developer.recycler;

import app.display.diff.DiffItem;

import com.solrenix.jumbolottolibrary.utils.AnalyticsLogEventDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class AnalyticsLogEntryDisplayItem extends DisplayItem<AnalyticsLogEntryViewHolder> implements DiffItem<AnalyticsLogEntryDisplayItem> {
    /**
     * May be null, in which case the holder clears every text field of the row.
     */
    final AnalyticsLogEventDTO event;

    public AnalyticsLogEntryDisplayItem(AnalyticsLogEventDTO event) {
        super(AnalyticsLogEntryViewHolder.class);
        this.event = event;
    }

    @Override
    public boolean isSameContent(AnalyticsLogEntryDisplayItem item) {
        return DeveloperItemDiffKt.areContentsTheSame(this, item);
    }

    @Override
    public boolean isSameItem(AnalyticsLogEntryDisplayItem item) {
        return DeveloperItemDiffKt.areItemsTheSame(this, item);
    }

    @Override
    public void bind(AnalyticsLogEntryViewHolder holder) {
        holder.bindItem(this);
    }
}

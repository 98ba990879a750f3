/*
 * Row for a session's recurring status, pairing a SessionDetailsDTO with an editable flag under a
 * key the caller supplies; TicketNumberItemDiff handles diffing and RecurringStatusViewHolder
 * receives the whole item.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class RecurringStatusItem extends DisplayItem<RecurringStatusViewHolder> implements DiffItem<RecurringStatusItem> {
    final String key;
    final SessionDetailsDTO session;
    final boolean editable;

    public RecurringStatusItem(String key, SessionDetailsDTO session, boolean editable) {
        super(RecurringStatusViewHolder.class);
        this.key = key;
        this.session = session;
        // The holder keeps a reference to this session so that its action click can report the
        // session id.
        this.editable = editable;
    }

    @Override
    public boolean isSameItem(RecurringStatusItem recurringStatusItem) {
        return TicketNumberItemDiff.areItemsTheSame(this, recurringStatusItem);
    }

    @Override
    public boolean isSameContent(RecurringStatusItem recurringStatusItem) {
        return TicketNumberItemDiff.areContentsTheSame(this, recurringStatusItem);
    }

    @Override
    public void bind(RecurringStatusViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}

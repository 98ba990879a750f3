/*
 * Wraps one notification as a list entry drawn by NotificationCardViewHolder. Identity and content
 * comparison are delegated to NotificationDiffKt for the adapter's diffing.
 */
package com.solrenix.jumbolotto.components.notifications.recycler;

import com.solrenix.services.dto.herdalert.NotificationDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class NotificationItem extends DisplayItem<NotificationCardViewHolder> implements DiffItem<NotificationItem> {

    final String notificationId;
    final NotificationDTO notification;

    public NotificationItem(String notificationId, NotificationDTO notification) {
        // This is the same holder class the fragment's adapter registers its card factory under.
        super(NotificationCardViewHolder.class);
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public boolean isSameContent(NotificationItem other) {
        return NotificationDiffKt.areContentsTheSame(this, other);
    }

    @Override
    public boolean isSameItem(NotificationItem other) {
        return NotificationDiffKt.areItemsTheSame(this, other);
    }

    @Override
    public void bind(NotificationCardViewHolder holder) {
        // The holder rebuilds the whole card, including its action row, from this item's
        // notification.
        holder.bind(this);
    }
}

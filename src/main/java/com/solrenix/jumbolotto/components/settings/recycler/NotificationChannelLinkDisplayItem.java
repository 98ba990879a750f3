/*
 * Display item for one channel row: it carries a ChannelStatus to
 * NotificationChannelLinkViewHolder and leaves identity and content checks during diffing to
 * SettingsRowDiff.
 */
package com.solrenix.jumbolotto.components.settings.recycler;

import app.display.diff.DiffItem;

import com.solrenix.jumbolotto.utils.notification.ChannelStatus;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class NotificationChannelLinkDisplayItem extends DisplayItem<NotificationChannelLinkViewHolder> implements DiffItem<NotificationChannelLinkDisplayItem> {
    /**
     * The holder reads the id from channel during bind, not from this field.
     */
    final String channelId; // duplicated reference to the id in channel
    final ChannelStatus channel;
    public NotificationChannelLinkDisplayItem(String channelId, ChannelStatus channel) {
        super(NotificationChannelLinkViewHolder.class);
        this.channelId = channelId;
        this.channel = channel;
    }

    @Override
    public boolean isSameContent(final NotificationChannelLinkDisplayItem item) {
        return SettingsRowDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(final NotificationChannelLinkDisplayItem item) {
        return SettingsRowDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(NotificationChannelLinkViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}

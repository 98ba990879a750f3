/*
 * Display item for the app-wide notification link row, carrying whether notifications are enabled
 * for the app; SettingsToggleDiff decides identity and content equality during diffing.
 */
package com.solrenix.jumbolotto.components.settings.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class NotificationLinkDisplayItem extends DisplayItem<NotificationLinkViewHolder> implements DiffItem<NotificationLinkDisplayItem> {
    /**
     * The fragment passes a fixed string resource here rather than a real channel id.
     */
    final String channelId;
    boolean enabled;
    public NotificationLinkDisplayItem(String channelId, boolean enabled) {
        super(NotificationLinkViewHolder.class);
        this.channelId = channelId;
        this.enabled = enabled;
    }

    @Override
    public boolean isSameContent(final NotificationLinkDisplayItem item) {
        return SettingsToggleDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(final NotificationLinkDisplayItem item) {
        return SettingsToggleDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(NotificationLinkViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}

/*
 * Wraps a titled list of alerts as a recycler display item shown by NotificationSettingViewHolder,
 * and hands both item identity and content comparison for list diffing to SettingsGroupDiff.
 */
package com.solrenix.jumbolotto.components.settings.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.AlertDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.List;

public class NotificationSettingItem extends DisplayItem<NotificationSettingViewHolder>
        implements DiffItem<NotificationSettingItem> {

    final String title;
    /**
     * The list reference is stored exactly as passed in, without a copy, so later changes to that
     * list show through this item.
     */
    final List<AlertDTO> alerts;

    public NotificationSettingItem(String title, List<AlertDTO> alerts) {
        super(NotificationSettingViewHolder.class);
        this.title = title;
        this.alerts = alerts;
    }

    @Override
    public boolean isSameContent(NotificationSettingItem item) {
        return SettingsGroupDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(NotificationSettingItem item) {
        return SettingsGroupDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(NotificationSettingViewHolder holder) {
        // Only the alerts list reaches the holder; bind never reads the title.
        holder.bind(this.alerts);
    }
}

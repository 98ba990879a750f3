/*
 * Recycler row whose bind call simply asks the holder to show its version text. Both diff checks
 * return false for any other item, so the diff never treats two of these rows as the same item or
 * the same content.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

/**
 * DisplayItem that shows the app's version information.
 */
public class VersionInformationDisplayItem extends DisplayItem<VersionInformationViewHolder> implements DiffItem<VersionInformationDisplayItem> {

    public VersionInformationDisplayItem(String versionName) {
        super(VersionInformationViewHolder.class);
    }

    @Override
    public boolean isSameContent(VersionInformationDisplayItem other) {
        return false;
    }

    @Override
    public boolean isSameItem(VersionInformationDisplayItem other) {
        return false;
    }

    @Override
    public void bind(VersionInformationViewHolder holder) {
        holder.showVersionInformation();
    }
}

/*
 * Row with only a key whose bind asks ShareViewHolder to set up its share button; diffing goes
 * through TicketTotalItemDiff.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class ShareItem extends DisplayItem<ShareViewHolder> implements DiffItem<ShareItem> {
    final String key;

    public ShareItem(String key) {
        super(ShareViewHolder.class);
        this.key = key;
    }

    @Override
    public boolean isSameItem(ShareItem shareItem) {
        return TicketTotalItemDiff.areContentsTheSame(this, shareItem);
    }

    @Override
    public boolean isSameContent(ShareItem shareItem) {
        return TicketTotalItemDiff.areItemsTheSame(this, shareItem);
    }

    /**
     * No item data reaches the holder, so every share row binds the same way.
     */
    @Override
    public void bind(ShareViewHolder viewHolder) {
        viewHolder.bindShareButton();
    }
}

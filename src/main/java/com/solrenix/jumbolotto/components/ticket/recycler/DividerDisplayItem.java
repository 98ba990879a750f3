/*
 * Describes one divider row for a recycler list: the item holds a text and two margins, compares
 * itself with other dividers through TicketPriceItemDiff for list diffing, and on bind pushes its
 * margins into a DividerViewHolder.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class DividerDisplayItem extends DisplayItem<DividerViewHolder> implements DiffItem<DividerDisplayItem> {
    final String text;
    final int horizontalMargin;
    final int verticalMargin;

    public DividerDisplayItem(String text, int horizontalMargin, int verticalMargin) {
        super(DividerViewHolder.class);

        this.text = text;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    public DividerDisplayItem(String text) {
        super(DividerViewHolder.class);

        this.text = text;
        // A value of -1 means the margins stay as laid out, because bind passes it to setMargins,
        // which then keeps the layout's existing left and top margins.
        horizontalMargin = -1;
        verticalMargin = -1;
    }

    @Override
    public boolean isSameContent(DividerDisplayItem otherItem) {
        return TicketPriceItemDiff.areContentsTheSame(this, otherItem);
    }

    @Override
    public boolean isSameItem(DividerDisplayItem otherItem) {
        return TicketPriceItemDiff.areItemsTheSame(this, otherItem);
    }

    @Override
    public void bind(DividerViewHolder dividerViewHolder) {
        dividerViewHolder.setMargins(horizontalMargin, verticalMargin);
    }
}

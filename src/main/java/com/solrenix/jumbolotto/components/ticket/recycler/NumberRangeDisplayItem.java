/*
 * Describes a raffle number-range row: the number set, its name read at construction, and a brand
 * theme. Diffing is delegated to TicketGroupItemDiff and binding to NumberRangeViewHolder.bind.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.NumberSetDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class NumberRangeDisplayItem extends DisplayItem<NumberRangeViewHolder> implements DiffItem<NumberRangeDisplayItem> {
    final String name;
    final NumberSetDTO numberSet;
    final BrandTheme ticket;

    public NumberRangeDisplayItem(NumberSetDTO numberSet, BrandTheme ticket) {
        super(NumberRangeViewHolder.class);
        // Reading the name here means a null numberSet fails at construction with a
        // NullPointerException.
        this.name = numberSet.getName();
        this.numberSet = numberSet;
        this.ticket = ticket;
    }

    @Override
    public boolean isSameContent(NumberRangeDisplayItem otherItem) {
        return TicketGroupItemDiff.areContentsTheSame(this, otherItem);
    }

    @Override
    public boolean isSameItem(NumberRangeDisplayItem otherItem) {
        return TicketGroupItemDiff.areItemsTheSame(this, otherItem);
    }

    @Override
    public void bind(NumberRangeViewHolder numberRangeViewHolder) {
        numberRangeViewHolder.bind(this);
    }
}

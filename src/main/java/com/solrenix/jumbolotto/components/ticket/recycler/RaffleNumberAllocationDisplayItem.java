/*
 * Recycler item for a raffle number-allocation row that holds a single text. Equality checks for
 * list diffing go to TicketSimpleItemDiff, and its holder is RaffleNumberAllocationViewHolder.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class RaffleNumberAllocationDisplayItem extends DisplayItem<RaffleNumberAllocationViewHolder> implements DiffItem<RaffleNumberAllocationDisplayItem> {
    final String text;


    public RaffleNumberAllocationDisplayItem(String text) {
        super(RaffleNumberAllocationViewHolder.class);
        this.text = text;
    }

    @Override
    public boolean isSameContent(RaffleNumberAllocationDisplayItem otherItem) {
        // The item's only state is its text, which is passed to the helper together with the other
        // item.
        return TicketSimpleItemDiff.areContentsTheSame(this, otherItem);
    }

    @Override
    public boolean isSameItem(RaffleNumberAllocationDisplayItem otherItem) {
        return TicketSimpleItemDiff.areItemsTheSame(this, otherItem);
    }

    @Override
    public void bind(RaffleNumberAllocationViewHolder raffleNumberAllocationViewHolder) {

    }
}

/*
 * Describes one entry of one game within a lottery order so LotteryEntryViewHolder can locate it:
 * lotteryIndex picks the game in the order's expanded product details and entryIndex picks the
 * entry within that game. The LotteryView builds the actual number-set view, and
 * TicketRecurringItemDiff decides identity and content for diffing.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.orders.OrderLotteryDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class LotteryEntryItem extends DisplayItem<LotteryEntryViewHolder> implements DiffItem<LotteryEntryItem> {
    final LotteryView lotteryView;
    final BrandTheme entryDto;
    final OrderLotteryDTO order;
    final int lotteryIndex;
    final int entryIndex;
    final int entryFlags;
    final int sortIndex;

    /**
     * The indexes are not checked here; they are first used when the holder binds.
     */
    public LotteryEntryItem(LotteryView lotteryView, BrandTheme entryDto, OrderLotteryDTO order, int lotteryIndex, int entryIndex, int entryFlags, int sortIndex) {
        super(LotteryEntryViewHolder.class);
        this.lotteryView = lotteryView;
        this.order = order;
        this.lotteryIndex = lotteryIndex;
        this.entryIndex = entryIndex;
        this.entryFlags = entryFlags;
        this.sortIndex = sortIndex;
        this.entryDto = entryDto;
    }

    @Override
    public boolean isSameItem(LotteryEntryItem lotteryEntryItem) {
        return TicketRecurringItemDiff.areItemsTheSame(this, lotteryEntryItem);
    }

    @Override
    public boolean isSameContent(LotteryEntryItem lotteryEntryItem) {
        return TicketRecurringItemDiff.areContentsTheSame(this, lotteryEntryItem);
    }

    @Override
    public void bind(LotteryEntryViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}

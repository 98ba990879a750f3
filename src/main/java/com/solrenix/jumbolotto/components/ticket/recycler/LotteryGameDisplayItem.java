/*
 * Carries the inputs for drawing one lottery game's number set in a recycler row: a highlight
 * flag, the LotteryView that builds the view, a brand theme, the game, the order, a ticket index
 * and a column count. Diff checks go to TicketSelectionItemDiff. Binding passes the item to
 * LotteryGameViewHolder, which asks lotteryView for a fresh view each time.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import app.display.diff.DiffItem;

import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.GameDTO;
import com.solrenix.services.dto.orders.OrderLotteryDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class LotteryGameDisplayItem extends DisplayItem<LotteryGameViewHolder> implements DiffItem<LotteryGameDisplayItem> {
    final boolean isHighlighted;
    final LotteryView lotteryView;
    final GameDTO game;
    final OrderLotteryDTO order;
    final BrandTheme ticket;
    /**
     * Passed unchanged as the last argument of getTicketGameNumberSetView when the row binds.
     */
    final int ticketIndex;
    final int columnCount;

    /**
     * The parameter order differs from the field order: the theme comes before the game and the
     * order, so callers must pass arguments in this order.
     */
    public LotteryGameDisplayItem(boolean isHighlighted,
                                  LotteryView lotteryView,
                                  BrandTheme ticket,
                                  GameDTO game,
                                  OrderLotteryDTO order,
                                  int ticketIndex,
                                  int columnCount) {

        super(LotteryGameViewHolder.class);

        this.isHighlighted = isHighlighted;
        this.lotteryView = lotteryView;
        this.game = game;
        this.order = order;
        this.ticketIndex = ticketIndex;
        this.columnCount = columnCount;
        this.ticket = ticket;
    }

    @Override
    public boolean isSameContent(LotteryGameDisplayItem otherItem) {
        return TicketSelectionItemDiff.areContentsTheSame(this, otherItem);
    }

    @Override
    public boolean isSameItem(LotteryGameDisplayItem otherItem) {
        return TicketSelectionItemDiff.areItemsTheSame(this, otherItem);
    }

    @Override
    public void bind(LotteryGameViewHolder lotteryGameViewHolder) {
        lotteryGameViewHolder.bind(this);
    }
}

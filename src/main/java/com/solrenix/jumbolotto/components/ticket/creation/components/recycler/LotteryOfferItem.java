/*
 * Row model for one lottery within an offer, bound to DrawDateItem. That holder reads the ticket's
 * draws plus drawNumber, lotteryIndex and selectedDrawIndex to fill its DrawDateView. The title is
 * copied from the ticket at construction, and PickNumbersItemDiff handles comparisons.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class LotteryOfferItem extends DisplayItem<DrawDateItem> implements DiffItem<LotteryOfferItem> {
    final String title;
    final ProductOfferLotteryTicketDTO ticket;
    final String drawNumber;
    final int lotteryIndex;
    final int selectedDrawIndex;
    final OfferDTO offer;

    public LotteryOfferItem(ProductOfferLotteryTicketDTO ticket, String drawNumber, int lotteryIndex, int selectedDrawIndex, OfferDTO offer) {
        super(DrawDateItem.class);
        // Calling getTitle requires a non-null ticket. The stored title is the value returned at
        // this moment and does not follow later changes to the DTO.
        this.title = ticket.getTitle();
        this.ticket = ticket;
        this.drawNumber = drawNumber;
        this.lotteryIndex = lotteryIndex;
        this.selectedDrawIndex = selectedDrawIndex;
        this.offer = offer;
    }

    @Override
    public boolean isSameContent(LotteryOfferItem item) {
        return PickNumbersItemDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(LotteryOfferItem item) {
        return PickNumbersItemDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(DrawDateItem holder) {
        holder.bind(this);
    }
}

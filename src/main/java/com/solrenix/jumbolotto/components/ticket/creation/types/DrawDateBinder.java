/*
 * Gives each draw date holder that the fragment's adapter creates its own selection listener, and
 * holds the last accepted draw number and day code that all those listeners share, so a repeat
 * selection from any holder is ignored.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.DrawDateItem;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

class DrawDateBinder implements ViewTypes.ViewHolderFactory.OnViewHolderCreated<DrawDateItem> {
    final CommonLotteryStandardDrawSelectionFragment fragment;
    final ProductOfferLotteryTicketDTO product;
    boolean selectionMade;
    int selectedDayCode;
    String selectedDrawNumber;

    DrawDateBinder(CommonLotteryStandardDrawSelectionFragment fragment, ProductOfferLotteryTicketDTO product) {
        this.fragment = fragment;
        this.product = product;
        this.selectionMade = false;
        // -1 together with selectionMade false means that no date has been accepted yet.
        this.selectedDayCode = -1;
        this.selectedDrawNumber = null;
    }

    @Override
    public void onViewHolderCreated(final DrawDateItem holder) {
        holder.setDrawDateListener(new DrawDateSelectionListener(this));
    }
}

/*
 * Hosts one lottery entry's number-set view in a FrameLayout row, rebuilding that view on every
 * bind.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.services.dto.EntryDTO;

/**
 * Contains a single lottery entry
 */
public class LotteryEntryViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = R.layout.fragment_ticket_detail_lottery_entry_item;

    FrameLayout container;

    LotteryEntryViewHolder(View itemView) {
        super(itemView);
        this.container = (FrameLayout) itemView;
    }

    void bind(LotteryEntryItem item) {
        // Walks from the order to its expanded product details, then the game at lotteryIndex,
        // then the entry at entryIndex; for example lotteryIndex 1 and entryIndex 0 select the
        // first entry of the second game.
        EntryDTO entry = item.order.getExpandedProductDetails().getGameList().get(item.lotteryIndex).getEntryList().get(item.entryIndex);
        // Requires the order to have at least one draw, since the lottery key is taken from the
        // first.
        View entryView = item.lotteryView.getTicketEntryNumberSetView(itemView.getContext(), item.entryDto, item.order.getDraws().get(0).getLotteryKey(), item.order, entry, item.entryFlags);
        container.removeAllViews();
        container.addView(entryView);
    }
}

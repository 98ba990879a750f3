/*
 * Hosts a lottery number-set view, built anew on each bind, inside the row's root FrameLayout.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;

public class LotteryGameViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.fragment_ticket_detail_lottery_game_numbers_item;

    final FrameLayout container;

    LotteryGameViewHolder(View itemView) {
        super(itemView);

        // The row layout's root must be a FrameLayout, or this cast throws ClassCastException.
        container = (FrameLayout) itemView;
    }

    void bind(LotteryGameDisplayItem item) {

        View view = item.lotteryView.getTicketGameNumberSetView(itemView.getContext(), item.ticket, item.order, item.game, item.isHighlighted, item.ticketIndex);
        // Clearing first keeps a recycled row from showing the previous item's view next to the
        // new one.
        container.removeAllViews();
        container.addView(view);
    }
}

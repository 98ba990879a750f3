/*
 * Plain holder for the raffle number-allocation row. Its view type is the row's layout resource
 * id, and it keeps no view references of its own.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;

public class RaffleNumberAllocationViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.fragment_ticket_detail_raffle_number_allocation_item;

    RaffleNumberAllocationViewHolder(View itemView) {
        super(itemView);

    }
}

/*
 * RecyclerView holder for a raffle ticket row that wraps a RaffleInfoView. createFactory captures
 * one click listener, and each holder it creates wires that listener to its item view. bindItem
 * stores the current RaffleTicketItem, which later clicks read, and applies its data, enabled and
 * busy state, spacing and background to the views.
 */
package com.solrenix.jumbolottolibrary.ui.ticket.creation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.OfferCacheKeys;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketBookOfferDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class RaffleTicketViewHolder extends RecyclerView.ViewHolder {

    /**
     * The layout resource id also serves as the view type.
     */
    public static final int VIEW_TYPE = R.layout.raffle_ticket_item;

    public interface OnTicketClickListener {

        void onTicketClick(RaffleInfoView infoView, ProductOfferRaffleTicketDTO productOffer, RaffleDrawDTO raffleDraw,
                RaffleTicketBookOfferDTO ticketBookOffer);
    }

    RaffleInfoView raffleInfoView;

    /**
     * Item from the latest bindItem call; clicks report its data.
     */
    RaffleTicketItem item = null;

    RaffleTicketViewHolder(View itemView, final OnTicketClickListener onTicketClickListener) {
        super(itemView);

        raffleInfoView = itemView.findViewById(R.id.raffleInfoView);
        // The lambda reads item when the tap happens, so a reused holder reports the item it was
        // last bound to.
        itemView.setOnClickListener(view -> onItemClicked(onTicketClickListener, view));
    }

    public static ViewTypes.ViewHolderFactory<RaffleTicketViewHolder> createFactory(
            final OnTicketClickListener onTicketClickListener) {
        // Every holder made by this factory shares the same listener.
        return new ViewTypes.ViewHolderFactory<RaffleTicketViewHolder>() {
            @Override
            protected RaffleTicketViewHolder createHolder(View view) {
                return new RaffleTicketViewHolder(view, onTicketClickListener);
            }
        };
    }

    private void onItemClicked(OnTicketClickListener onTicketClickListener, View view) {
        // The listener fires only when one was given and the item has an offer, a draw and a
        // ticket book.
        if (onTicketClickListener != null && item.productOffer != null && item.ticketBookOffer != null &&
                item.raffleDraw != null) {
            onTicketClickListener.onTicketClick(raffleInfoView, item.productOffer, item.raffleDraw,
                                                item.ticketBookOffer);
        }
    }

    void bindItem(RaffleTicketItem item) {
        this.item = item;
        itemView.setTag(R.id.itemTag, item.itemTag);

        // Giving the card a transition name built from the ticket-book key lets a shared-element
        // transition find it.
        ViewCompat.setTransitionName(raffleInfoView, OfferCacheKeys.raffleTicketBookKey(item.ticketBookOffer.getKey()));

        // The lottery id is passed as the offer key argument.
        raffleInfoView.bind(item.productOffer.getLottery().getId(), item.ticketBookOffer);

        // A disabled row view does not respond to taps, so onItemClicked is not reached.
        itemView.setEnabled(this.item.enabled);

        raffleInfoView.setBusy(this.item.busy);

        this.item.spacing.applyMargins(raffleInfoView.getCardView());

        // Zero removes the background drawable instead of painting a color, so a reused row drops
        // any earlier background.
        if (item.backgroundColor == 0) {
            itemView.setBackground(null);
        } else {
            itemView.setBackgroundColor(item.backgroundColor);
        }
    }

}

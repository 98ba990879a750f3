/*
 * Immutable list entry for one raffle ticket-book offer row, used by the recycler display-item
 * adapter and its diffing. It carries everything RaffleTicketViewHolder.bindItem needs. It hands
 * the identity and content checks to TicketComparisons.
 */
package com.solrenix.jumbolottolibrary.ui.ticket.creation;

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketBookOfferDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class RaffleTicketItem extends DisplayItem<RaffleTicketViewHolder> implements DiffItem<RaffleTicketItem> {

    /**
     * Tag that the view holder sets on the row view.
     */
    final String itemTag;
    final ProductOfferRaffleTicketDTO productOffer;
    final RaffleDrawDTO raffleDraw;
    final RaffleTicketBookOfferDTO ticketBookOffer;
    final boolean enabled;
    final DisplayItemSpacing spacing;
    final boolean busy;
    /**
     * Row background color; the view holder treats 0 as no background.
     */
    final int backgroundColor;

    public RaffleTicketItem(ProductOfferRaffleTicketDTO productOffer,
            boolean featured,
            RaffleDrawDTO raffleDraw,
            RaffleTicketBookOfferDTO ticketBookOffer,
            boolean enabled, boolean busy,
            DisplayItemSpacing spacing,
            int backgroundColor) {
        super(RaffleTicketViewHolder.class);
        // The suffix keeps a featured copy of an offer apart from the regular one; for key "A",
        // the tags are "A_featured" and "A".
        this.itemTag = ticketBookOffer.getKey() + (featured ? "_featured" : "");
        this.productOffer = productOffer;
        this.raffleDraw = raffleDraw;
        this.ticketBookOffer = ticketBookOffer;
        this.enabled = enabled;
        this.busy = busy;
        this.spacing = spacing;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean isSameContent(RaffleTicketItem item) {
        // Decides whether an item with the same identity needs rebinding.
        return TicketComparisons.equals(this, item);
    }

    @Override
    public boolean isSameItem(RaffleTicketItem item) {
        // Decides whether two items stand for the same row during diffing.
        return TicketComparisons.hasSameTicketId(this, item);
    }

    @Override
    public void bind(RaffleTicketViewHolder viewHolder) {
        // Pushes this item's data into the holder being reused.
        viewHolder.bindItem(this);
    }
}

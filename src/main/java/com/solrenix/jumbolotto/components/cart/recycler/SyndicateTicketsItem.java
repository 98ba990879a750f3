/*
 * Cart list row for a syndicate offer, keyed by the offer's encoded id.
 * SyndicateTicketsDiffCallbacks.INSTANCE decides identity and content. bind fills the holder's
 * ticket summary layout through SyndicateTicketHelper, using the formatter and image loader the
 * holder was built with. It then tags the row with its id and sets the blurb text.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.content.res.Resources;

import app.display.diff.DiffItem;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateTicketHelper;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class SyndicateTicketsItem extends DisplayItem<SyndicateTicketsViewHolder> implements DiffItem<SyndicateTicketsItem>  {

  final String itemId;
  final ProductOfferSyndicateDTO productOffer;

  public SyndicateTicketsItem(ProductOfferSyndicateDTO productOffer) {
    super(SyndicateTicketsViewHolder.class);
    // productOffer must be non-null, because its encoded id is read once here.
    this.itemId = productOffer.getEncodedId();
    this.productOffer = productOffer;
  }

  @Override
  public boolean isSameContent(SyndicateTicketsItem other) {
    return SyndicateTicketsDiffCallbacks.INSTANCE.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(SyndicateTicketsItem other) {
    return SyndicateTicketsDiffCallbacks.INSTANCE.areItemsTheSame(this, other);
  }

  @Override
  public void bind(SyndicateTicketsViewHolder holder) {
    Resources res = holder.itemView.getResources();

    SyndicateTicketHelper.populateTicketSummaries(holder.itemView.getContext(), holder.layoutTicketSummary,
        holder.labelFormatter, holder.imageLoader, productOffer);
    holder.itemView.setTag(R.id.espresso, itemId);
    // The random pick name fills the format argument of the timing string.
    holder.txtSyndicatesBlurb.setText(res
        .getString(R.string.ticket_creation_syndicates_info_tickets_picked_timing, productOffer.getRandomPickName()));
  }
}

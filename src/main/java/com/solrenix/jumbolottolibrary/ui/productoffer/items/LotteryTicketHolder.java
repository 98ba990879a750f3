/*
 * Holds a count-down card row in a RecyclerView and reports taps on its card to a
 * TicketClickListener. The static factory captures the collaborators once and builds one holder
 * per inflated view. A tap is forwarded only when both the listener and the ticket field are set,
 * and it passes that ticket together with the drawId field.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.binding.CountDownCardBinding;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class LotteryTicketHolder extends RecyclerView.ViewHolder {

    /**
     * The layout resource id serves as this holder's view type constant, tying the holder to the
     * count_down_card layout.
     */
    public static final int VIEW_TYPE = R.layout.count_down_card;
    final CountDownCardBinding binding;
    final TicketClickListener listener;
    ProductOfferLotteryTicketDTO ticket;
    String drawId;

    LotteryTicketHolder(View itemView, UpcomingDrawDisplayInfo.DisplayInfoFactory displayInfoFactory,
            ImageLoader imageLoader, TicketClickListener listener) {
        super(itemView);

        this.binding = CountDownCardBinding.bind(itemView);
        this.listener = listener;
        // The click handler is attached once per holder rather than on each bind, so it reads
        // ticket and drawId at the moment of the tap.
        this.binding.card.setOnClickListener(this::onClick);
    }

    public static ViewTypes.ViewHolderFactory<LotteryTicketHolder> createFactory(
            final UpcomingDrawDisplayInfo.DisplayInfoFactory displayInfoFactory,
            final ImageLoader imageLoader, final TicketClickListener listener) {
        return new ViewTypes.ViewHolderFactory<LotteryTicketHolder>() {
            @Override protected LotteryTicketHolder createHolder(View itemView) {
                return new LotteryTicketHolder(itemView, displayInfoFactory, imageLoader, listener);
            }
        };
    }

    /**
     * Taps are dropped while ticket is null, and every tap is dropped when no listener was
     * supplied.
     */
    private void onClick(View v) {
        if (listener != null && ticket != null) {
            listener.onItemClick(ticket, drawId);
        }
    }

    public interface TicketClickListener {
        void onItemClick(ProductOfferDTO productOffer, String drawId);
    }
}

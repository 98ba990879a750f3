/*
 * Holds one syndicate fast-play row. bind copies the cart request, fast-play option, analytics
 * data and a game count from the item, then fills the card view. A click on the card passes those
 * stored values to the listener. A click only reaches the listener after a bind has set all three
 * object fields, so the order is: construct with a listener, bind, then click.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.placements.view.SyndicatePickCardView;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.SyndicateCartItemRequestDTO;
import com.solrenix.services.dto.recommend.FastPlayOption;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class SyndicateFastPlayViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_rumble_fast_play_syndicate;

    private final SyndicatePickCardView card;

    /**
     * Set by bind. dispatchClick does nothing while this field, fastPlayOption or analyticsData is
     * null.
     */
    private SyndicateCartItemRequestDTO cartItem;

    private FastPlayOption fastPlayOption;

    /**
     * The standard game count of the offer's first ticket, or 0 when the offer has no tickets.
     */
    private int gameCount;

    private AnalyticsUtil.AddToCartAnalyticsData analyticsData;

    /**
     * Every holder the returned creator builds gets this listener; a null listener leaves the card
     * without a click handler.
     */
    public static ViewTypes.ViewHolderFactory<SyndicateFastPlayViewHolder> factory(OnFastPlayListener listener) {
        return new ViewTypes.ViewHolderFactory<SyndicateFastPlayViewHolder>() {
            @Override
            protected SyndicateFastPlayViewHolder createHolder(View view) {
                return new SyndicateFastPlayViewHolder(view, listener);
            }
        };
    }

    private void dispatchClick(OnFastPlayListener listener, View view) {
        // Drops clicks that arrive before any bind, or after binding an item with missing data.
        if (cartItem == null || fastPlayOption == null || analyticsData == null) {
            return;
        }
        listener.onFastPlaySelected(cartItem, fastPlayOption, gameCount, analyticsData);
    }

    void bind(SyndicateOfferItem item) {
        String itemId = item.itemId;
        this.cartItem = item.cartRequest;
        this.fastPlayOption = item.fastPlayOption;
        this.analyticsData = item.analyticsData;
        // For example, if the first ticket has 4 standard games, gameCount becomes 4; a null or
        // empty ticket list gives 0.
        if (item.syndicateOffer.getTickets() != null && item.syndicateOffer.getTickets().size() > 0) {
            gameCount = item.syndicateOffer.getTickets().get(0).getNumStandardGames();
        } else {
            gameCount = 0;
        }
        card.bind(item.syndicateOffer, item.position);
    }

    private SyndicateFastPlayViewHolder(View view, OnFastPlayListener listener) {
        super(view);
        // The item view must be a SyndicatePickCardView, or this cast throws.
        card = (SyndicatePickCardView) view;
        if (listener != null) {
            card.setOnClickListener(v -> dispatchClick(listener, v));
        }
    }

    public interface OnFastPlayListener {
        void onFastPlaySelected(SyndicateCartItemRequestDTO cartItem, FastPlayOption fastPlayOption, int gameCount, AnalyticsUtil.AddToCartAnalyticsData analyticsData);
    }
}

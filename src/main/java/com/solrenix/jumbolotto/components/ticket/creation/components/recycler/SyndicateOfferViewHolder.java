/*
 * Shows one syndicate offer in a SyndicatesInfoView that is the item view itself, and reports taps
 * on the whole view together with the offer bound last. factory captures one listener shared by
 * all holders it creates. bind records the offer, names the view for transitions via
 * OfferCacheKeys, fills it, and hides the action for offers with multiple lotteries.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicatesInfoView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.OfferCacheKeys;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class SyndicateOfferViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_syndicate_offer;
    final SyndicatesInfoView syndicateView;
    final OnSyndicateOfferClickListener listener;
    /**
     * This stays null until the first bind, and the click handler checks it so taps before binding
     * are ignored.
     */
    ProductOfferSyndicateDTO offer = null;

    SyndicateOfferViewHolder(View itemView, OnSyndicateOfferClickListener listener) {
        super(itemView);
        this.listener = listener;
        this.syndicateView = (SyndicatesInfoView) itemView;
        this.syndicateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SyndicateOfferViewHolder.this.listener != null && offer != null) {
                    listener.onSyndicateOfferClick(syndicateView, offer);
                }
            }
        });
    }

    public static ViewTypes.ViewHolderFactory<SyndicateOfferViewHolder> factory(OnSyndicateOfferClickListener listener) {
        return new ViewTypes.ViewHolderFactory<SyndicateOfferViewHolder>() {
            @Override
            protected SyndicateOfferViewHolder createHolder(View itemView) {
                return new SyndicateOfferViewHolder(itemView, listener);
            }
        };
    }

    void bind(SyndicateOfferListItem item) {
        offer = item.offer;
        // The transition name is reset on every bind because recycled holders are reused for
        // different offers.
        ViewCompat.setTransitionName(syndicateView, OfferCacheKeys.syndicateProductKey(offer));
        syndicateView.setOffer(item.offer);
        // INVISIBLE rather than GONE keeps the action's space in the layout, so rows with and
        // without it stay aligned.
        syndicateView.setActionVisibility(item.offer.hasMultipleLotteries() ? View.INVISIBLE : View.VISIBLE);
    }

    public interface OnSyndicateOfferClickListener {
        void onSyndicateOfferClick(SyndicatesInfoView v, ProductOfferSyndicateDTO offer);
    }
}

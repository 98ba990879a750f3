/*
 * Recycler row that shows one favourite as a card with a title, a summary, the lottery logo, an
 * optional replay action and a loading state. bind stores the favourite and its optional product
 * offer, and the card's click callbacks later pass these to the listener, so a click reports what
 * was bound last. The replay action appears only when hasOpenDraw holds, and its text comes from
 * the first draw's prize pool. buildSummary and productOfferHasNextDrawInfo handle only lottery
 * tickets, and give an empty string or false for any other type.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ticket.FavouriteTicketCardView;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.FavouriteDTO;
import com.solrenix.services.dto.FavouriteLotteryItemDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class FavouriteOrderViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.list_item_favourite_ticket_card;

    @BindView(R.id.favouriteTicketCardView)
    FavouriteTicketCardView mCardView;

    BrandingManager lotteryLookup;
    ImageLoader imageLoader;

    /*package*/ FavouriteDTO favourite;

    /*package*/ ProductOfferDTO productOffer;

    /*package*/ final OnFavouriteActionListener listener;

    public FavouriteOrderViewHolder(View itemView, OnFavouriteActionListener onFavouriteActionListener, ImageLoader imageLoader, BrandingManager lotteryLookup) {
        super(itemView);
        this.listener = onFavouriteActionListener;
        this.imageLoader = imageLoader;
        this.lotteryLookup = lotteryLookup;
        // Registered once in the constructor. The callbacks read the favourite and productOffer
        // fields at click time instead of capturing values, and do nothing when no listener was
        // given.
        this.mCardView.setListener(new FavouriteTicketCardView.Listener() {
            @Override
            public void onCardClick() {
                if (FavouriteOrderViewHolder.this.listener != null) {
                    FavouriteOrderViewHolder.this.listener.onCardClicked(favourite);
                }
            }

            @Override
            public void onOtherActionClick() {
                if (FavouriteOrderViewHolder.this.listener != null) {
                    FavouriteOrderViewHolder.this.listener.onReplayClicked(favourite, productOffer);
                }
            }
        });
    }

    public static ViewTypes.ViewHolderFactory<FavouriteOrderViewHolder> create(@NonNull OnFavouriteActionListener listener, ImageLoader imageLoader, BrandingManager lotteryLookup) {
        return new ViewTypes.ViewHolderFactory<FavouriteOrderViewHolder>() {
            @Override
            protected FavouriteOrderViewHolder createHolder(@NonNull View itemView) {
                return new FavouriteOrderViewHolder(itemView, listener, imageLoader, lotteryLookup);
            }
        };
    }

    public void bind(FavouriteDTO favourite, @Nullable ProductOfferDTO productOffer, boolean isManualLoading) {
        this.favourite = favourite;
        this.productOffer = productOffer;
        this.mCardView.setTag(R.id.espresso, favourite.getFavouriteId());
        this.mCardView.setTitle(this.favourite.getName());
        this.mCardView.setDescription(buildSummary());

        this.mCardView.loadLogo(imageLoader, lotteryLookup.getBranding(this.favourite.getLotteryId()));

        // hasOpenDraw guarantees a non-null productOffer, and for lottery tickets a non-null first
        // draw, both of which the lines below dereference.
        if (hasOpenDraw()) {
            this.mCardView.setOtherActionVisible(true);
            // Stays empty for any product type other than LotteryTicket, because the switch sets
            // text only in that case.
            String otherActionText = "";
            switch (productOffer.getProductType()) {
                case LotteryTicket:
                    MonetaryAmountDTO drawPrizePool = productOffer.asLotteryTicket().getFirstDraw().getPrizePool();
                    // A missing or non-positive prize pool gets the generic new-draw-open text.
                    // Otherwise the amount is formatted in the default locale and inserted into
                    // the next-draw text.
                    if (drawPrizePool == null || !drawPrizePool.isPositive()) {
                        otherActionText = this.mCardView.getResources().getString(R.string.favourite_tickets_list_ticket_new_draw_open);
                    } else {
                        CharSequence formatted = FormatUtil.formatMonetaryValue(drawPrizePool, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());
                        otherActionText = this.mCardView.getResources().getString(R.string.favourite_tickets_list_ticket_next_draw, formatted);
                    }
                    break;
            }
            this.mCardView.setOtherActionText(otherActionText, this.mCardView.getContext().getString(R.string.favourite_tickets_list_ticket_replay));
        } else {
            this.mCardView.setOtherActionVisible(false);
        }

        // Set on every bind, so a recycled card does not keep a previous row's loading state.
        this.mCardView.setLoading(isManualLoading);
    }

    boolean hasOpenDraw() {
        // All four conditions must hold, and the null check on productOffer runs before
        // productOfferHasNextDrawInfo dereferences it. For example, a replayable lottery favourite
        // with an id and an offer whose first draw is null gives false, so the replay action is
        // hidden.
        return favourite.canReplay() && favourite.getFavouriteId() != null && productOffer != null
                && productOfferHasNextDrawInfo(productOffer);
    }

    String buildSummary() {
        switch (favourite.getProductType()) {
            case LotteryTicket:
                FavouriteLotteryItemDTO dto = this.favourite.asLotteryItem();
                // Fills the summary with the number of games, the game offer's name and the price
                // formatted in the default locale.
                return mCardView.getContext().getString(R.string.favourite_tickets_list_ticket_summary, dto.getNumberOfGames(), dto.getGameOfferName(),
                        FormatUtil.formatMonetaryValue(dto.getPrice(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
            default:
                return "";
        }
    }

    private boolean productOfferHasNextDrawInfo(ProductOfferDTO productOffer) {
        switch (productOffer.getProductType()) {
            case LotteryTicket:
                return productOffer.asLotteryTicket().getFirstDraw() != null;
            default:
                return false;
        }
    }

    public interface OnFavouriteActionListener {

        void onReplayClicked(@NonNull FavouriteDTO favourite, @Nullable ProductOfferDTO productOffer);

        void onCardClicked(@NonNull FavouriteDTO favourite);
    }
}

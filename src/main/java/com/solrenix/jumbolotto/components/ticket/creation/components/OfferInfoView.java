/*
 * Shows either an offer's name, equivalent game count and smallest per-game price, or a single
 * message in place of the offer name. A close icon reports dismissal to an optional listener.
 * showOffer and showMessage store the colour first and then fill the views, so the colour is
 * applied on every call. Views hidden with INVISIBLE keep their space, while GONE removes them
 * from the layout.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.PriceLookup;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.util.misc.ObjectUtils;

public class OfferInfoView extends LinearLayout {

    @BindView(R.id.text_offer_name)
    TextView txtOfferName;

    @BindView(R.id.text_game_label)
    TextView txtGameLabel;

    @BindView(R.id.text_price)
    TextView txtPrice;

    @BindView(R.id.image_close)
    ColoredImageView imgClose;

    OfferDismissListener listener;

    /**
     * Last colour passed to showOffer or showMessage, used for the name text and the close icon.
     */
    int colour;

    public interface OfferDismissListener {
        void onDismiss();
    }

    public OfferInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfferInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_offer_info, this, true);
        setOrientation(VERTICAL);

        if (!isInEditMode()) {
            ButterKnife.bind(this);

            // The close listener is attached only when the views are bound, so it is absent in the
            // layout preview.
            imgClose.setOnClickListener(v -> onCloseClicked(v));
        }
    }

    private void bindOffer(OfferDTO offer, String lotteryCode) {
        txtOfferName.setTextColor(colour);
        imgClose.setOpticalColorValue(colour);

        // An empty name hides the text but keeps its space.
        if (!ObjectUtils.isNullOrEmpty(offer.getOfferName())) {
            txtOfferName.setVisibility(View.VISIBLE);
            txtOfferName.setText(offer.getOfferName());
        } else {
            txtOfferName.setVisibility(View.INVISIBLE);
        }

        // For example, 3 equivalent games fills the equivalent-games text with 3 and the lottery's
        // game word in the plural form for 3. Zero or fewer hides the line entirely.
        if (offer.getEquivalentGames() > 0) {
            txtGameLabel.setVisibility(View.VISIBLE);
            txtGameLabel.setText(getResources()
                    .getString(R.string.ticket_creation_equ_std_games, offer.getEquivalentGames(), getResources()
                            .getQuantityString(LotteryResources.gameNameLowerCaseResId(Lottery.fromCode(lotteryCode)), offer.getEquivalentGames())));
        } else {
            txtGameLabel.setVisibility(View.GONE);
        }

        // The shown price is the smallest game option price; a null or non-positive amount hides
        // it.
        MonetaryAmountDTO pricePerGame = PriceLookup.INSTANCE.smallestGameOptionPrice(offer);

        if (pricePerGame != null && pricePerGame.isPositive()) {
            txtPrice.setVisibility(View.VISIBLE);
            txtPrice
                    .setText(FormatUtil.formatMonetaryValue(pricePerGame, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
        } else {
            txtPrice.setVisibility(View.INVISIBLE);
        }
    }

    private void bindMessage(CharSequence message) {
        imgClose.setOpticalColorValue(colour);

        // Message mode hides the game line and price. Only the close icon is recoloured here; the
        // text colour set by an earlier showOffer stays.
        txtGameLabel.setVisibility(View.GONE);

        txtPrice.setVisibility(View.INVISIBLE);


        // The message reuses the offer-name view, which is made visible.
        txtOfferName.setVisibility(View.VISIBLE);
        txtOfferName.setText(message);
    }

    private void onCloseClicked(View v) {
        // With no listener set, a click does nothing.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void showOffer(int color, OfferDTO offer, String lotteryCode) {
        colour = color;
        bindOffer(offer, lotteryCode);
    }

    public void showMessage(int color, CharSequence message) {
        colour = color;
        bindMessage(message);
    }

    public void setDismissable(boolean dismissAble) {
        // Uses GONE, so the icon's space is removed when the view is not dismissable.
        imgClose.setVisibility(dismissAble ? View.VISIBLE : View.GONE);
    }

    public void setOfferListener(OfferDismissListener listener) {
        this.listener = listener;
    }
}

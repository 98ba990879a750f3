/*
 * Card that renders one syndicate offer. The constructor inflates its layout into itself and sets
 * elevation and corner radius from dimension resources. Outside the layout editor, it also binds
 * its child views by id. bind then fills the icon, offer name, a styled per-share price, two
 * ticket description lines and the share count, but only for offers holding exactly one ticket.
 * Price and share total come from the offer; game counts and lottery come from its single ticket.
 */
package com.solrenix.jumbolotto.components.placements.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.TicketPickIconDrawable;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.SyndicateTicketDTO;
import com.solrenix.util.text.SpannedTextBuilder;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SyndicatePickCardView extends CardView {

    /**
     * Each view field is filled by ButterKnife.bind in the constructor and stays null in the
     * layout editor, where that call is skipped.
     */
    @BindView(R.id.imgIcon)
    ImageView mImgIcon;

    @BindView(R.id.txtOfferName)
    TextView mTxtOfferName;

    @BindView(R.id.txtPrice)
    TextView mTxtPrice;

    @BindView(R.id.txtTicketDescriptionLine1)
    TextView mTxtTicketDescriptionLine1;

    @BindView(R.id.txtTicketDescriptionLine2)
    TextView mTxtTicketDescriptionLine2;

    @BindView(R.id.txtShareTotal)
    TextView mTxtShareTotal;

    @BindView(R.id.txtSharesTotalDesc)
    TextView mTxtSharesTotalDesc;

    /**
     * This is the constructor used when inflating from XML; it delegates with a default style
     * attribute of 0.
     */
    public SyndicatePickCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyndicatePickCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this card with true attaches the layout's views as children of the card itself.
        LayoutInflater.from(context).inflate(R.layout.view_rumble_syndicate_pick_card, this, true);
        setCardElevation(getResources().getDimension(R.dimen.form_card_elevation));
        setRadius(getResources().getDimension(R.dimen.form_card_corner_radius));
        // Binding is skipped in the layout editor preview, so the view fields remain null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void bind(ProductOfferSyndicateDTO syndicateOffer, int position) {
        List<SyndicateTicketDTO> tickets = syndicateOffer.getTickets();
        // Null, empty or multi-ticket offers are logged at debug level and the method returns
        // without touching the views, so they keep their previous contents.
        if (tickets == null || tickets.size() != 1) {
            Timber.d("Unable to bind syndicate %s, multi ticket not supported", syndicateOffer.getEncodedId());
            return;
        }
        SyndicateTicketDTO syndicateTicket = tickets.get(0);
        Resources res = getContext().getResources();

        // The icon drawable gets the row position and the standard game count as text, drawn with
        // the default brand theme.
        mImgIcon.setImageDrawable(
                new TicketPickIconDrawable(getContext(), position,
                        String.valueOf(syndicateTicket.getNumStandardGames()), BrandTheme.defaultTheme
                )
        );

        mTxtOfferName.setText(syndicateOffer.getName());

        // The spans nest. Size and medium font open around the formatted cost per share only, and
        // both close before the trailing label is appended. So only the amount is large and medium
        // weight.
        SpannedTextBuilder price = new SpannedTextBuilder();
        price.openSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_h2)));
        price.openSpan(FontUtilsKt.mediumFontSpan(getContext()));
        price.append(FormatUtil.formatMonetaryValue(syndicateOffer.getCostPerShare()));
        price.closeSpan();
        price.closeSpan();
        price.append(" ");
        price.append(res.getString(R.string.placements_fast_play_per_share));
        mTxtPrice.setText(price.build(), TextView.BufferType.SPANNABLE);

        // %1$s and %2$s insert the game count and the ticket name. For example, a count of 2 and a
        // ticket named X give "2x X".
        mTxtTicketDescriptionLine1.setText(String.format(Locale.US, "%1$sx %2$s", syndicateTicket.getNumGames(), syndicateTicket.getName()));
        // Takes three arguments: the standard game count; the lottery's game name, with the plural
        // form chosen by that count; and the cost per share combined with the offer size through
        // multiply2, then formatted.
        mTxtTicketDescriptionLine2.setText(res.getString(R.string.placements_fast_play_standard_game_count,
                String.valueOf(syndicateTicket.getNumStandardGames()),
                res.getQuantityString(LotteryResources.gameNameTitleResId(Lottery.fromCode(syndicateTicket.getLotteryKey())), syndicateTicket.getNumStandardGames()),
                FormatUtil.formatMonetaryValue(syndicateOffer.getCostPerShare().multiply2(syndicateOffer.getSize()))
        ));

        mTxtShareTotal.setText(String.valueOf(syndicateOffer.getSize()));
    }
}

/*
 * Displays a fixed sold-out card whose content is all set once in the constructor from string,
 * colour and dimension resources. The label gets a rounded background in the primary
 * call-to-action colour with resource-defined padding. The blurb is passed with a highlight string
 * and a bold style to StylePhrasesHelper.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.RoundedBackgroundDrawable;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;

public class SoldOutViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.viewholder_raffle_sold_out;

    @BindView(R.id.txtSoldOutLabel)
    TextView mTxtSoldOutLabel;

    @BindView(R.id.txtSoldOutBlurb)
    TextView mTxtSoldOutBlurb;

    @BindView(R.id.spaceCardOffset)
    Space mSpaceCardOffset;

    @BindView(R.id.cardView)
    CardView mCardView;

    /**
     * The bound views are used right after super(itemView), so they must already be bound when it
     * returns.
     */
    SoldOutViewHolder(View itemView) {
        super(itemView);

        // Matching the card's elevation keeps the label from being drawn under the card, since
        // views with lower elevation are drawn below those with higher elevation.
        mTxtSoldOutLabel.setElevation(mCardView.getElevation());

        RoundedBackgroundDrawable.apply(mTxtSoldOutLabel,
                                        R.color.cta_primary,
                                        R.dimen.round_rect_label_vertical_padding,
                                        R.dimen.round_rect_label_horizontal_padding);

        // The blurb depends only on resources, so it is built once here instead of on each bind.
        mTxtSoldOutBlurb.setText(StylePhrasesHelper.styleWords(itemView.getContext()
                                                                       .getString(R.string.ticket_creation_raffle_text_sold_out_blurb),
                                                               itemView.getContext()
                                                                       .getString(R.string.ticket_creation_raffle_text_sold_out_blurb_highlight),
                                                               StylePhrasesHelper.getBoldStyle(itemView.getContext())));
    }

    void bindItem(SoldOutItem item) {

    }
}

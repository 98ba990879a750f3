/*
 * Shows a prize division's name and description under a section title, hiding the whole block when
 * both are null.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.util.misc.ObjectUtils;

/**
 * Shows the name and description of a raffle prize division, fit to be inserted into a list of results.
 */
public class RaffleDrawPrizeDetailViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_raffle_draw_prize_detail;

    @BindView(R.id.txtDetailSectionTitle)
    TextView mTxtDetailSectionTitle;

    @BindView(R.id.txtPrizeDetailTitle)
    TextView mTxtPrizeDetailTitle;

    @BindView(R.id.txtPrizeDetailDesc)
    TextView mTxtPrizeDetailDesc;

    public RaffleDrawPrizeDetailViewHolder(View itemView) {
        super(itemView);
    }

    void bindPrizeDetail(RaffleDrawPrizeDetailItem item) {
        DivisionDTO division = item.division;

        // This only tests for null. For example, a null name with a description "Car" shows the
        // section title and description and hides the name row through the isNullOrEmpty check.
        boolean showSection = (division.getName() != null
                || division.getDescription() != null);

        if (showSection) {
            mTxtDetailSectionTitle.setVisibility(View.VISIBLE);
            mTxtPrizeDetailTitle.setText(division.getName());
            mTxtPrizeDetailTitle.setVisibility(ObjectUtils.isNullOrEmpty(division.getName()) ? View.GONE : View.VISIBLE);
            mTxtPrizeDetailDesc.setText(division.getDescription());
            mTxtPrizeDetailDesc.setVisibility(ObjectUtils.isNullOrEmpty(division.getDescription()) ? View.GONE : View.VISIBLE);
        } else {
            mTxtDetailSectionTitle.setVisibility(View.GONE);
            mTxtPrizeDetailTitle.setVisibility(View.GONE);
            mTxtPrizeDetailDesc.setVisibility(View.GONE);
        }
        // Spacing is applied after the visibility settings, whichever branch ran.
        item.spacing.applyMargins(itemView);
    }
}

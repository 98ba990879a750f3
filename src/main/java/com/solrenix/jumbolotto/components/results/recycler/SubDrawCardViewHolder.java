/*
 * Binds one sub-draw card. The title and winner info come straight from the sub-draw, the winner
 * info is tinted with the lottery's highlight colour, and the winning number view is shown only
 * when the sub-draw has a single number.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.WinningTicketNumberView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.NumberDTO;

/**
 * Presents sub-draw details within a list of results.
 */
public class SubDrawCardViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_sub_draw_card;

    @BindView(R.id.txtTitle)
    TextView mTxtTitle;
    @BindView(R.id.txtWinnerInfo)
    TextView mTxtWinnerInfo;
    @BindView(R.id.winningNumberView)
    WinningTicketNumberView mWinningNumberView;

    SubDrawCardViewHolder(View itemView) {
        super(itemView);
    }

    void bindSubDraw(SubDrawCardItem item) {
        // There are no null checks here, so a null name or winner info goes straight to setText.
        mTxtTitle.setText(item.subDraw.getName());
        mTxtWinnerInfo.setText(item.subDraw.getWinnerInfo());
        mTxtWinnerInfo.setTextColor(item.lottery.getHighlightColor());

        NumberDTO winningNumber = item.subDraw.getSingleNumber();
        if (winningNumber != null) {
            mWinningNumberView.setVisibility(View.VISIBLE);
            mWinningNumberView.setText(winningNumber);
        } else {
            mWinningNumberView.setVisibility(View.GONE);
        }

        // The style is applied after the visibility choice, even when the view is gone, so a
        // recycled row that later shows a number is already styled.
        mWinningNumberView.applyStyle(item.lottery);
    }

}

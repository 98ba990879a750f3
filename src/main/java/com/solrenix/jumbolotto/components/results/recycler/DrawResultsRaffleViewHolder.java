/*
 * Binds a raffle draw row. The winner info comes from the first division, tinted with the
 * lottery's highlight colour, and the winning number view shows the first number of the first
 * number set. Each part is hidden with GONE when its data is null or empty, and the item's spacing
 * sets the row margins last.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.WinningTicketNumberView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.DivisionDTO;

/**
 * Adapts details from a Raffle Draw into a view holder fit to be inserted into a list of results.
 */
public class DrawResultsRaffleViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_draw_results_raffle;
    @BindView(R.id.winningNumberView)
    WinningTicketNumberView mWinningNumberView;
    @BindView(R.id.txtWinnerInfo)
    TextView mTxtWinnerInfo;

    public DrawResultsRaffleViewHolder(View itemView) {
        super(itemView);
    }

    void bindRaffleDraw(DrawResultsRaffleItem item) {
        // Each branch sets visibility explicitly because a recycled row still holds the previous
        // draw's state.
        if (item.draw.getDivisions() != null && item.draw.getDivisions().size() > 0) {
            final DivisionDTO firstDivision = item.draw.getDivisions().get(0);

            mTxtWinnerInfo.setTextColor(item.lottery.getHighlightColor());
            mTxtWinnerInfo.setText(firstDivision.getWinnerInfo());
            mTxtWinnerInfo.setVisibility(View.VISIBLE);
        } else {
            mTxtWinnerInfo.setVisibility(View.GONE);
        }

        // The style is applied even when the number view is about to be hidden.
        mWinningNumberView.applyStyle(item.lottery);

        // All four checks guard the get(0) calls. For example, a first set with an empty numbers
        // list hides the view instead of throwing IndexOutOfBoundsException.
        if (item.draw.getNumberSets() != null
                && item.draw.getNumberSets().size() > 0
                && item.draw.getNumberSets().get(0).getNumbers() != null
                && item.draw.getNumberSets().get(0).getNumbers().size() > 0) {

            mWinningNumberView.setText(item.draw.getNumberSets().get(0).getNumbers().get(0));
            mWinningNumberView.setVisibility(View.VISIBLE);
        } else {
            mWinningNumberView.setVisibility(View.GONE);
        }

        item.spacing.applyMargins(itemView);
    }

}

/*
 * Fills one results row for a jackpot draw. Each bind empties the bound LinearLayout, then adds
 * either the drawn number set built by the lottery's LotteryView, when the draw reports it is in
 * progress, or a single paragraph saying the results are not available.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

/**
 * Adapts details from a Jackpot Draw into a view holder fit to be inserted into a list of results.
 */
public class DrawResultsJackpotViewHolder extends ButterKnifeViewHolder {

    /**
     * The layout resource id also serves as the view-type value, tying this holder to its own
     * layout.
     */
    public static final int VIEW_TYPE = R.layout.view_holder_draw_results_jackpot;

    @BindView(R.id.fullResultsLayout)
    LinearLayout mFullResultsLayout;

    public DrawResultsJackpotViewHolder(View itemView) {
        super(itemView);
    }

    void bindJackpotResults(DrawResultsJackpotItem item) {
        // Rows are recycled, so old children must be removed first. Without this, views from a
        // previously bound draw would stack up.
        mFullResultsLayout.removeAllViews();
        if (item.draw.isInProgress()) {
            LotteryView lotteryView = LotteryView.forLottery(item.draw.getLotteryDTO().getLottery());
            // Passes false for the last flag, whereas the lottery holder passes true to the same
            // call.
            View results = lotteryView.getDrawNumberSetView(mFullResultsLayout.getContext(), item.lottery, item.draw, false);

            mFullResultsLayout.addView(results);
        } else {
            Context context = mFullResultsLayout.getContext();
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.common_textview_body_paragraph, mFullResultsLayout, false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(lp);
            textView.setText(R.string.draw_result_details_text_results_not_available);

            mFullResultsLayout.addView(textView);
        }
    }
}

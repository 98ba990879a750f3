/*
 * Recycler row that shows one draw's results. The factory returned by create builds holders that
 * share one callback. bind replaces the single child of drawResultsLayout with either the
 * lottery's number-set view or a not-drawn placeholder. For active draws that have a special
 * number set, bind also turns the results label into a link that reports the bound draw to the
 * callback.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class DrawResultsViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.fragment_ticket_detail_lottery_draw_results_item;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.drawResultsLayout)
    FrameLayout drawResultsLayout;

    @BindView(R.id.txtResultsLabel)
    HorizontalLabelTextView txtResultsLabel;

    final OnResultsClickListener callback;

    DrawDTO drawDto;

    public static ViewTypes.ViewHolderFactory<DrawResultsViewHolder> create(@NonNull OnResultsClickListener callback) {
        return new ViewTypes.ViewHolderFactory<DrawResultsViewHolder>() {
            @Override
            protected DrawResultsViewHolder createHolder(@NonNull View itemView) {
                return new DrawResultsViewHolder(itemView, callback);
            }
        };
    }

    DrawResultsViewHolder(@NonNull View itemView, @NonNull OnResultsClickListener callback) {
        super(itemView);
        this.callback = callback;
    }

    void bind(@NonNull DrawDTO drawDto, @NonNull BrandTheme brandTheme) {
        this.drawDto = drawDto;
        Context context = itemView.getContext();
        // Holders are reused, so the label's click handler and text are reset first; otherwise a
        // row for a draw without a special number set would keep the link and text from an earlier
        // bind.
        txtResultsLabel.setOnClickListener(null);
        txtResultsLabel.setValueText("");
        View drawView;
        if (this.drawDto.isActive()) {
            if (this.drawDto.hasSpecialNumberSet()) {
                txtResultsLabel.setValueText(context.getString(R.string.draw_result_details_text_full_results));
                txtResultsLabel.setOnClickListener(resultsClickListener);
            }
            // LotteryView is chosen by the draw's lottery, so how the numbers are laid out depends
            // on which lottery the draw belongs to.
            drawView = LotteryView.forLottery(this.drawDto.getLotteryDTO().getLottery()).getDrawNumberSetView(context, brandTheme, this.drawDto, true);

        } else {
            drawView = DrawNotDrawnViewFactory.createNotDrawnView(this.drawResultsLayout);
        }

        // Clearing first keeps exactly one child; without it, each rebind would stack another draw
        // view in the layout.
        this.drawResultsLayout.removeAllViews();
        this.drawResultsLayout.addView(drawView);
    }

    final View.OnClickListener resultsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that arrive before any bind are ignored.
            if (drawDto != null) {
                callback.onResultsClicked(drawDto);
            }
        }
    };

    public interface OnResultsClickListener {

        /**
         * Called when the user has clicked the result label.
         * @param drawDto The drawDto whose result got clicked.
         */
        void onResultsClicked(@NonNull DrawDTO drawDto);
    }

}

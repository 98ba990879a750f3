/*
 * Shows one division prize table inside a recycled list row: each bind discards the frame's
 * previous child and builds a fresh DivisionPrizesView from the display item's draw, style, prize
 * type and index.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.widget.FrameLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.DivisionPrizesView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

/**
 * Contains a DivisionPrizesView in a frame
 */
public class DivisionPrizesViewHolder extends ButterKnifeViewHolder {
    /**
     * The layout resource id serves as this holder's view type constant.
     */
    public static final int VIEW_TYPE = R.layout.fragment_ticket_detail_lottery_division_prizes_item;

    final FrameLayout frame;

    DivisionPrizesViewHolder(View itemView) {
        super(itemView);
        this.frame = (FrameLayout) itemView;
    }

    void bind(DivisionPrizesDisplayItem item) {
        // Clearing first stops a recycled row from keeping an old prize view alongside the new
        // one.
        frame.removeAllViews();
        DivisionPrizesView divisionPrizesView = new DivisionPrizesView(frame.getContext(), item.draw, item.style, item.prizeType, item.index);
        frame.addView(divisionPrizesView);
    }
}

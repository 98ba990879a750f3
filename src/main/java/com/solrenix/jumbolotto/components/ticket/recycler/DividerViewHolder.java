/*
 * Holds a divider row view and lets callers reset its margins symmetrically. Its view type is its
 * layout resource id.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;

public class DividerViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.fragment_ticket_detail_divider_item;

    DividerViewHolder(View itemView) {
        super(itemView);
    }

    // A value of -1 or less keeps the current left/top margin for both sides.
    public void setMargins(int startAndEnd, int top) {
        // Other kinds of layout params carry no margins, so in that case the call does nothing.
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

            if (startAndEnd <= -1) {
                startAndEnd = layoutParams.leftMargin;
            }

            if (top <= -1) {
                top = layoutParams.topMargin;
            }

            // Both sides get the same values. For example, existing margins of left 4, right 10
            // and top 8 with setMargins(-1, 2) become left 4, right 4, top 2 and bottom 2.
            layoutParams.setMargins(startAndEnd, top, startAndEnd, top);
        }
    }
}

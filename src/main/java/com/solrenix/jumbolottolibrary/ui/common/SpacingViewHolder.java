/*
 * View holder that sizes a spacer row and sets or clears its background from a SpacingDisplayItem.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolottolibrary.R;

public class SpacingViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.spacing_item;

    SpacingViewHolder(View itemView) {
        super(itemView);
    }

    void bind(SpacingDisplayItem item) {
        // Sets a minimum, so the row is at least this tall.
        itemView.setMinimumHeight(itemView.getResources().getDimensionPixelSize(item.heightRes));

        // A value of 0 clears any background left over from an earlier bind of this recycled view.
        if (item.backgroundColor == 0) {
            itemView.setBackground(null);
        } else {
            itemView.setBackgroundColor(item.backgroundColor);
        }
    }
}

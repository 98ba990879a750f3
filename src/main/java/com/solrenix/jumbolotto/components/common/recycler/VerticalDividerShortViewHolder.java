/*
 * Holds the divider view bound from the divider id and paints its background with the item's
 * colour, resolved against the divider's own context on every bind.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import android.view.View;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class VerticalDividerShortViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_vertical_divider_short;

    @BindView(R.id.divider)
    View mDivider;

    public VerticalDividerShortViewHolder(View v) {
        super(v);
    }

    public void bind(VerticalDividerShortDisplayItem item) {
        mDivider.setBackgroundColor(item.color.resolve(mDivider.getContext()));
    }
}

/*
 * Holds the heading and incentive text views of a placement heading row, which ButterKnife binds.
 * The layout resource id serves as its view type, and no per-item binding lives here.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class PlacementHeadingViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.txtHeading)
    TextView mTxtHeading;
    @BindView(R.id.txtIncentive)
    TextView mTxtIncentive;

    public static final int VIEW_TYPE = R.layout.view_holder_placement_heading;

    public PlacementHeadingViewHolder(View itemView) {
        super(itemView);
    }

}

/*
 * Shows a heading row in a raffle feature list. bindHeading copies an item's heading, subheading
 * and translated description into three bound text views, and hides each view whose value is
 * absent so the row collapses around what is present.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;

public class FeatureHeadingViewHolder extends ButterKnifeViewHolder {

    /**
     * The layout resource id also serves as this holder's view-type constant.
     */
    public static final int VIEW_TYPE = R.layout.viewholder_raffle_prize_feature_heading;

    @BindView(R.id.txtTitle)
    TextView mTxtTitle;

    @BindView(R.id.txtSubtitle)
    TextView mTxtSubtitle;

    @BindView(R.id.txtDescription)
    TranslatableTextView mTxtDescription;

    public FeatureHeadingViewHolder(View itemView) {
        super(itemView);
    }

    void bindHeading(FeatureHeadingItem item) {
        // Every branch sets visibility explicitly, so a recycled row never keeps the state left by
        // the item it showed before.
        if (item.heading != null) {
            mTxtTitle.setVisibility(View.VISIBLE);
            mTxtTitle.setText(item.heading);
        } else {
            mTxtTitle.setVisibility(View.GONE);
        }
        if (item.subheading != null) {
            mTxtSubtitle.setVisibility(View.VISIBLE);
            mTxtSubtitle.setText(item.subheading);
        } else {
            mTxtSubtitle.setVisibility(View.GONE);
        }

        if (item.translation != null) {
            // The view is hidden first, so a recycled row never shows the previous item's
            // description; the callback makes it visible again for each text it delivers.
            mTxtDescription.setVisibility(View.GONE);
            // The description is only shown once its translation is available
            item.translation.forEachText(t -> {
                mTxtDescription.setVisibility(View.VISIBLE);
                mTxtDescription.setText(t.getText());
                // The lambda has to return a value, and null is returned because no result is used
                // here.
                return null;
            });
        } else {
            mTxtDescription.setVisibility(View.GONE);
        }
    }
}

/*
 * Finds the heading and incentive TextViews in a row view and assigns them to the holder, then
 * nulls them on unbind. Lookups are required and typed, so a missing id or a view that is not a
 * TextView fails at construction.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solrenix.jumbolotto.au.play.R;

public class PlacementHeadingViewHolder_ViewBinding implements Unbinder {

    private PlacementHeadingViewHolder target;

    public PlacementHeadingViewHolder_ViewBinding(PlacementHeadingViewHolder target, View source) {
        this.target = target;

        target.mTxtHeading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtHeading, "field 'mTxtHeading'", TextView.class);
        target.mTxtIncentive = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtIncentive, "field 'mTxtIncentive'", TextView.class);
    }

    @Override
    public void unbind() {
        PlacementHeadingViewHolder target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.mTxtIncentive = null;
    }
}

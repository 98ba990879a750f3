/*
 * Binds the fragment's loadingCover and recycler fields to the views with the matching ids in the
 * source view, and fails with the field name if either view is missing or has the wrong type;
 * unbind sets both fields back to null.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class CommonLotteryStandardDrawSelectionFragment_ViewBinding implements Unbinder {
    private CommonLotteryStandardDrawSelectionFragment target;

    public CommonLotteryStandardDrawSelectionFragment_ViewBinding(CommonLotteryStandardDrawSelectionFragment target, View source) {
        this.target = target;

        target.loadingCover = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'loadingCover'", LoadingCoverLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonLotteryStandardDrawSelectionFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadingCover = null;
        target.recycler = null;
    }
}

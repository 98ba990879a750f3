/*
 * Looks up the fragment's recycler, header and loading cover by id in the source view and writes
 * them into its fields. unbind later nulls those fields again.
 */
package com.solrenix.jumbolotto.components.ticket.creation.info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.BrandingModelHeaderView;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class LotteryInformationFragment_ViewBinding implements Unbinder {
    private LotteryInformationFragment target;

    public LotteryInformationFragment_ViewBinding(LotteryInformationFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the view is missing or has a different type, and the error
        // names the field concerned.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderView'", BrandingModelHeaderView.class);
        target.mLoadingCoverLayout = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCoverLayout'", LoadingCoverLayout.class);
    }

    @Override
    public void unbind() {
        LotteryInformationFragment target = this.target;
        // Unbinding works only once: the target is cleared before the fields, so a second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mHeaderView = null;
        target.mLoadingCoverLayout = null;
    }
}

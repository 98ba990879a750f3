/*
 * Assigns RaffleYourSupportFragment's recycler and loading cover from an inflated layout, both
 * required, and nulls both fields on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class RaffleYourSupportFragment_ViewBinding implements Unbinder {
    private RaffleYourSupportFragment target;

    public RaffleYourSupportFragment_ViewBinding(RaffleYourSupportFragment target, View source) {
        this.target = target;

        // Either lookup fails when its id is missing or the view has a different type, so the
        // layout must contain both views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingCoverLayout = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCoverLayout'", LoadingCoverLayout.class);
    }

    @Override
    public void unbind() {
        RaffleYourSupportFragment target = this.target;
        // Unbind works only once, and a second call throws; target is cleared before the fields so
        // the binding keeps no fragment reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLoadingCoverLayout = null;
    }
}

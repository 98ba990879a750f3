/*
 * Binds the fragment's recycler, refresh layout and loading cover to required views found in the
 * given root. unbind clears those fields and may run only once per binding.
 */
package com.solrenix.jumbolotto.components.results;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class ResultsListFragment_ViewBinding implements Unbinder {

    private ResultsListFragment target;

    public ResultsListFragment_ViewBinding(ResultsListFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSrlList = Utils.findRequiredViewAsType(source, R.id.srlList, "field 'mSrlList'", SwipeRefreshLayout.class);
        target.mLoadingCover = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCover'", LoadingCoverLayout.class);
    }

    /**
     * Nulling target first means a second unbind call hits the guard and throws instead of
     * clearing fields again.
     */
    @Override
    public void unbind() {
        ResultsListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mRecycler = null;
        target.mSrlList = null;
        target.mLoadingCover = null;
    }
}

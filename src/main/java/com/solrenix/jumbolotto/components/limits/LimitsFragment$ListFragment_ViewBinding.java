/*
 * Finds the swipe-refresh layout and recycler view in an inflated view and assigns them to a list
 * fragment's fields, then clears those fields again on unbind.
 */
package com.solrenix.jumbolotto.components.limits;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class LimitsFragment$ListFragment_ViewBinding implements Unbinder {

  private LimitsFragment.ListFragment target;

  public LimitsFragment$ListFragment_ViewBinding(LimitsFragment.ListFragment target, View source) {
    this.target = target;

    // Required lookups fail at once if the id is absent from the layout or the view has a
    // different type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LimitsFragment.ListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target reference was
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

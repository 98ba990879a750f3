/*
 * Binds AboutFragment's recycler and loading cover from the inflated view by id;
 * findRequiredViewAsType throws if either view is missing or has another type. unbind nulls both
 * fields and drops the target.
 */
package com.solrenix.jumbolotto.components.about;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingCoverLayout = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCoverLayout'", LoadingCoverLayout.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingCoverLayout = null;
  }
}

/*
 * Binds FAQFragment's recycler and loading cover from the inflated view by id;
 * findRequiredViewAsType throws when either view is missing or has another type. unbind nulls both
 * fields and the stored target.
 */
package com.solrenix.jumbolotto.components.about;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  public FAQFragment_ViewBinding(FAQFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingCoverLayout = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCoverLayout'", LoadingCoverLayout.class);
  }

  @Override
  public void unbind() {
    FAQFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise be a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingCoverLayout = null;
  }
}

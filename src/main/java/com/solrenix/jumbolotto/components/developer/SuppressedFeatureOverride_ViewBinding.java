/*
 * ButterKnife binder for SuppressedFeatureOverride. It finds the recycler by id when constructed
 * and nulls it on unbind, and a missing or mistyped view fails at construction.
 */
package com.solrenix.jumbolotto.components.developer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class SuppressedFeatureOverride_ViewBinding implements Unbinder {
  private SuppressedFeatureOverride target;

  public SuppressedFeatureOverride_ViewBinding(SuppressedFeatureOverride target, View source) {
    this.target = target;

    target.mRecycler =
        Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuppressedFeatureOverride target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}

/*
 * Assigns the divider view found by id to mDivider and clears it on unbind. Unlike the typed
 * lookups, it accepts any View type, but it still fails if the id is absent. A second unbind
 * throws IllegalStateException.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class VerticalDividerShortViewHolder_ViewBinding implements Unbinder {
  private VerticalDividerShortViewHolder target;

  public VerticalDividerShortViewHolder_ViewBinding(VerticalDividerShortViewHolder target,
      View view) {
    this.target = target;

    target.mDivider = Utils.findRequiredView(view, R.id.divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    VerticalDividerShortViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivider = null;
  }
}

/*
 * Looks up the tooltip view in a holder's layout and stores it in mTipView, then clears that field
 * on unbind. findRequiredViewAsType fails if the view is missing or of another type. unbind may
 * run only once, because target is nulled on the first call.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.JumboTipView;

public class ToolTipViewHolder_ViewBinding implements Unbinder {
  private ToolTipViewHolder target;

  public ToolTipViewHolder_ViewBinding(ToolTipViewHolder target, View view) {
    this.target = target;

    target.mTipView = Utils.findRequiredViewAsType(view, R.id.tooltip, "field 'mTipView'", JumboTipView.class);
  }

  @Override
  public void unbind() {
    ToolTipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipView = null;
  }
}

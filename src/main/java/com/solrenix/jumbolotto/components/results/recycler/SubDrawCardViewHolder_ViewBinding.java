/*
 * Finds the sub-draw card's title, winning number view and winner text in the item view and stores
 * them on the holder. unbind nulls all three fields and the holder reference, so it only succeeds
 * once.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.WinningTicketNumberView;

public class SubDrawCardViewHolder_ViewBinding implements Unbinder {
  private SubDrawCardViewHolder target;

  public SubDrawCardViewHolder_ViewBinding(SubDrawCardViewHolder target, View source) {
    this.target = target;

    // The lookups run in a different order from the field declarations, which has no effect
    // because each call is independent. Any missing id or wrong view class throws here.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
    target.mWinningNumberView = Utils.findRequiredViewAsType(source, R.id.winningNumberView, "field 'mWinningNumberView'", WinningTicketNumberView.class);
    target.mTxtWinnerInfo = Utils.findRequiredViewAsType(source, R.id.txtWinnerInfo, "field 'mTxtWinnerInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    SubDrawCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mWinningNumberView = null;
    target.mTxtWinnerInfo = null;
  }
}

/*
 * Connects the raffle holder's winning number view and winner-info text to views in the item
 * layout. On unbind it clears both fields and drops the holder, so a second unbind throws.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.WinningTicketNumberView;

public class DrawResultsRaffleViewHolder_ViewBinding implements Unbinder {
  private DrawResultsRaffleViewHolder target;

  public DrawResultsRaffleViewHolder_ViewBinding(DrawResultsRaffleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has the wrong class, so a layout lacking
    // either view fails as soon as the binding is built.
    target.mWinningNumberView = Utils.findRequiredViewAsType(source, R.id.winningNumberView, "field 'mWinningNumberView'", WinningTicketNumberView.class);
    target.mTxtWinnerInfo = Utils.findRequiredViewAsType(source, R.id.txtWinnerInfo, "field 'mTxtWinnerInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawResultsRaffleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWinningNumberView = null;
    target.mTxtWinnerInfo = null;
  }
}

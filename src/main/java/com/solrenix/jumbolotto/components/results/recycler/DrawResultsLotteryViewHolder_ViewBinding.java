/*
 * Assigns the lottery holder's division prizes layout field from the item view and nulls it again
 * on unbind, throwing if unbind is called a second time.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class DrawResultsLotteryViewHolder_ViewBinding implements Unbinder {
  private DrawResultsLotteryViewHolder target;

  public DrawResultsLotteryViewHolder_ViewBinding(DrawResultsLotteryViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout. bindLottery dereferences this
    // field without a null check, so a missing view fails here first.
    target.mDivisionPrizesLayout = Utils.findRequiredViewAsType(source, R.id.divisionPrizesLayout, "field 'mDivisionPrizesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrawResultsLotteryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDivisionPrizesLayout = null;
  }
}

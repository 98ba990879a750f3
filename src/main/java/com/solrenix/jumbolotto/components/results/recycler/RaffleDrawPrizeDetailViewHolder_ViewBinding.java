/*
 * Looks up the three text views of the prize detail holder by id and assigns them to its fields.
 * unbind nulls all three and forgets the holder, so calling it twice throws IllegalStateException.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class RaffleDrawPrizeDetailViewHolder_ViewBinding implements Unbinder {
  private RaffleDrawPrizeDetailViewHolder target;

  public RaffleDrawPrizeDetailViewHolder_ViewBinding(RaffleDrawPrizeDetailViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not a TextView, throws here rather
    // than leaving a null field for bindPrizeDetail to hit.
    target.mTxtDetailSectionTitle = Utils.findRequiredViewAsType(source, R.id.txtDetailSectionTitle, "field 'mTxtDetailSectionTitle'", TextView.class);
    target.mTxtPrizeDetailTitle = Utils.findRequiredViewAsType(source, R.id.txtPrizeDetailTitle, "field 'mTxtPrizeDetailTitle'", TextView.class);
    target.mTxtPrizeDetailDesc = Utils.findRequiredViewAsType(source, R.id.txtPrizeDetailDesc, "field 'mTxtPrizeDetailDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RaffleDrawPrizeDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDetailSectionTitle = null;
    target.mTxtPrizeDetailTitle = null;
    target.mTxtPrizeDetailDesc = null;
  }
}

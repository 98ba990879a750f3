/*
 * Assigns the label, blurb, spacer and card views of a SoldOutViewHolder from the source view by
 * id, checking each view's class. unbind clears these fields again.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class SoldOutViewHolder_ViewBinding implements Unbinder {
  private SoldOutViewHolder target;

  public SoldOutViewHolder_ViewBinding(SoldOutViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws during construction and names the field, so no
    // field is left null by these lookups.
    target.mTxtSoldOutLabel = Utils.findRequiredViewAsType(source, R.id.txtSoldOutLabel, "field 'mTxtSoldOutLabel'", TextView.class);
    target.mTxtSoldOutBlurb = Utils.findRequiredViewAsType(source, R.id.txtSoldOutBlurb, "field 'mTxtSoldOutBlurb'", TextView.class);
    target.mSpaceCardOffset = Utils.findRequiredViewAsType(source, R.id.spaceCardOffset, "field 'mSpaceCardOffset'", Space.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    SoldOutViewHolder target = this.target;
    // Clearing target before the fields means any later unbind call throws rather than touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the holder's hold on the views.
    target.mTxtSoldOutLabel = null;
    target.mTxtSoldOutBlurb = null;
    target.mSpaceCardOffset = null;
    target.mCardView = null;
  }
}

/*
 * ButterKnife binding for the game offer info holder. It finds the description text view by id and
 * clears it on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class GameOfferInfoViewHolder_ViewBinding implements Unbinder {
  private GameOfferInfoViewHolder target;

  public GameOfferInfoViewHolder_ViewBinding(GameOfferInfoViewHolder target, View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    GameOfferInfoViewHolder target = this.target;
    // Unbind runs only once. A repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
  }
}

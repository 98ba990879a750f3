/*
 * ButterKnife binding for the game offer holder. It finds the name, entries, price and action hint
 * views by id and clears all four on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;

public class GameOfferViewHolder_ViewBinding implements Unbinder {
  private GameOfferViewHolder target;

  public GameOfferViewHolder_ViewBinding(GameOfferViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txtOfferName, "field 'txtOfferName'", TextView.class);
    target.txtBaseEntries = Utils.findRequiredViewAsType(source, R.id.txtBaseEntries, "field 'txtBaseEntries'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.iconActionHint = Utils.findRequiredViewAsType(source, R.id.iconActionHint, "field 'iconActionHint'", IconTextView.class);
  }

  @Override
  public void unbind() {
    GameOfferViewHolder target = this.target;
    // Unbind runs only once. A repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOfferName = null;
    target.txtBaseEntries = null;
    target.txtPrice = null;
    target.iconActionHint = null;
  }
}

/*
 * ButterKnife binding for the card holder. It finds its text view by id and clears it on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appboy.R;

public class CardButtonViewHolder_ViewBinding implements Unbinder {
  private CardButtonViewHolder target;

  public CardButtonViewHolder_ViewBinding(CardButtonViewHolder target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    CardButtonViewHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}

/*
 * Binds txtTitle of a TitleTextViewHolder by id from the source view and sets it to null in
 * unbind; a second unbind throws IllegalStateException because target is already cleared.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class TitleTextViewHolder_ViewBinding implements Unbinder {
  private TitleTextViewHolder target;

  public TitleTextViewHolder_ViewBinding(TitleTextViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if txtTitle is missing or is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}

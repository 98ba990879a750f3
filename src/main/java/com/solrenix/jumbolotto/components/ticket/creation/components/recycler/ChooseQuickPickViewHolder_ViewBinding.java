/*
 * ButterKnife binding for the quick pick holder. It finds the required text view by id and clears
 * it on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class ChooseQuickPickViewHolder_ViewBinding implements Unbinder {
  private ChooseQuickPickViewHolder target;

  public ChooseQuickPickViewHolder_ViewBinding(ChooseQuickPickViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseQuickPickViewHolder target = this.target;
    // Unbind runs only once. A repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}

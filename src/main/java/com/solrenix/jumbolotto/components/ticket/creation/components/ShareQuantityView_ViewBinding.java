/*
 * ButterKnife binding for ShareQuantityView. It looks up the title, price and chevron views by id
 * in a source view and assigns them to the target's fields. It clears those fields again on
 * unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;

public class ShareQuantityView_ViewBinding implements Unbinder {
  private ShareQuantityView target;

  public ShareQuantityView_ViewBinding(ShareQuantityView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'mTxtPrice'", TextView.class);
    target.mTxtChevronDown = Utils.findRequiredViewAsType(source, R.id.txtChevronDown, "field 'mTxtChevronDown'", IconTextView.class);
  }

  @Override
  public void unbind() {
    ShareQuantityView target = this.target;
    // Unbind can run only once, because the first call clears target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtPrice = null;
    target.mTxtChevronDown = null;
  }
}

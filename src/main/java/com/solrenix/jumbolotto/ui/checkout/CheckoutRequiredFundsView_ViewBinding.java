/*
 * Connects a CheckoutRequiredFundsView to its three TextViews: the constructor looks each one up
 * by id in source and assigns it to the target's field, and unbind later clears those fields.
 * Utils.findRequiredViewAsType fails when an id is missing or the view is not a TextView, so the
 * layout must contain all three.
 */
package com.solrenix.jumbolotto.ui.checkout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class CheckoutRequiredFundsView_ViewBinding implements Unbinder {
  private CheckoutRequiredFundsView target;

  public CheckoutRequiredFundsView_ViewBinding(CheckoutRequiredFundsView target, View source) {
    this.target = target;

    target.noFundsRequiredTextView = Utils.findRequiredViewAsType(source, R.id.text_no_funds_required, "field 'noFundsRequiredTextView'", TextView.class);
    target.fundsRequiredLabelTextView = Utils.findRequiredViewAsType(source, R.id.text_funds_required_label, "field 'fundsRequiredLabelTextView'", TextView.class);
    target.fundsRequiredValueTextView = Utils.findRequiredViewAsType(source, R.id.text_funds_required_value, "field 'fundsRequiredValueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutRequiredFundsView target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noFundsRequiredTextView = null;
    target.fundsRequiredLabelTextView = null;
    target.fundsRequiredValueTextView = null;
  }
}

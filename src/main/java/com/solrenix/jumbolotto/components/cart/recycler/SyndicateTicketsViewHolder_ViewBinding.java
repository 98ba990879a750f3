/*
 * Fills the three view fields of a SyndicateTicketsViewHolder by id from the source view and
 * clears them again in unbind, which may run only once.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

public class SyndicateTicketsViewHolder_ViewBinding implements Unbinder {
  private SyndicateTicketsViewHolder target;

  public SyndicateTicketsViewHolder_ViewBinding(SyndicateTicketsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the view
    // has another type.
    target.txtSyndicateTickets = Utils.findRequiredViewAsType(source, R.id.txtSyndicateTickets, "field 'txtSyndicateTickets'", HorizontalLabelTextView.class);
    target.txtSyndicatesBlurb = Utils.findRequiredViewAsType(source, R.id.txtSyndicatesBlurb, "field 'txtSyndicatesBlurb'", TextView.class);
    target.layoutTicketSummary = Utils.findRequiredViewAsType(source, R.id.layoutTicketSummary, "field 'layoutTicketSummary'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SyndicateTicketsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw at the check above.
    this.target = null;

    target.txtSyndicateTickets = null;
    target.txtSyndicatesBlurb = null;
    target.layoutTicketSummary = null;
  }
}

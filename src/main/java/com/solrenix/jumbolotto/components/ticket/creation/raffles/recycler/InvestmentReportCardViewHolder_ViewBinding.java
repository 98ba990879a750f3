/*
 * Connects the six view fields of an InvestmentReportCardViewHolder to views looked up by id in a
 * source view. The constructor fills every field at once, and unbind later sets them back to null.
 * unbind may succeed only once per binding object.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class InvestmentReportCardViewHolder_ViewBinding implements Unbinder {
  private InvestmentReportCardViewHolder target;

  public InvestmentReportCardViewHolder_ViewBinding(InvestmentReportCardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view, and the quoted field name
    // appears in the error. The typed variant also checks that the view is a TextView.
    target.mCardRentalPotential = Utils.findRequiredView(source, R.id.layoutRentalPotential, "field 'mCardRentalPotential'");
    target.mTxtRentalValue = Utils.findRequiredViewAsType(source, R.id.txtRentalPotentialValue, "field 'mTxtRentalValue'", TextView.class);
    target.mTxtRentalEstimateDate = Utils.findRequiredViewAsType(source, R.id.txtRentalEstimateDate, "field 'mTxtRentalEstimateDate'", TextView.class);
    target.mCardMarketValue = Utils.findRequiredView(source, R.id.layoutMarketValue, "field 'mCardMarketValue'");
    target.mTxtMarketValueValue = Utils.findRequiredViewAsType(source, R.id.txtMarketValueValue, "field 'mTxtMarketValueValue'", TextView.class);
    target.mTxtMarketValueEstimateDate = Utils.findRequiredViewAsType(source, R.id.txtMarketValueEstimateDate, "field 'mTxtMarketValueEstimateDate'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestmentReportCardViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mCardRentalPotential = null;
    target.mTxtRentalValue = null;
    target.mTxtRentalEstimateDate = null;
    target.mCardMarketValue = null;
    target.mTxtMarketValueValue = null;
    target.mTxtMarketValueEstimateDate = null;
  }
}

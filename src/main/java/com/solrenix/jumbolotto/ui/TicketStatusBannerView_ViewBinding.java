/*
 * Binds each @BindView field of TicketStatusBannerView to its view inside the given source,
 * looking it up by id and casting it to the field's type. unbind clears every field again and can
 * run only once per binding.
 */
package com.solrenix.jumbolotto.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public final class TicketStatusBannerView_ViewBinding implements Unbinder {
  private TicketStatusBannerView target;

  public TicketStatusBannerView_ViewBinding(TicketStatusBannerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted string names the field in that error.
    target.containerNoWin = Utils.findRequiredViewAsType(source, R.id.containerNoWin, "field 'containerNoWin'", ViewGroup.class);
    target.containerWin = Utils.findRequiredViewAsType(source, R.id.containerWin, "field 'containerWin'", ViewGroup.class);
    target.containerWinContent = Utils.findRequiredViewAsType(source, R.id.containerWinContent, "field 'containerWinContent'", ViewGroup.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    // The imgJoe id is bound to the imgStatusIcon field, so the id and the field name differ.
    target.imgStatusIcon = Utils.findRequiredViewAsType(source, R.id.imgJoe, "field 'imgStatusIcon'", ImageView.class);
    target.txtWinMessage = Utils.findRequiredViewAsType(source, R.id.txtWinMessage, "field 'txtWinMessage'", TextView.class);
    target.containerSyndicateBreakdown = Utils.findRequiredViewAsType(source, R.id.containerSyndicateBreakdown, "field 'containerSyndicateBreakdown'", ViewGroup.class);
    target.containerSyndicateBreakdownDetail = Utils.findRequiredViewAsType(source, R.id.containerSyndicateBreakdownDetail, "field 'containerSyndicateBreakdownDetail'", ViewGroup.class);
    target.txtSyndicateDetailShareBreakdown = Utils.findRequiredViewAsType(source, R.id.txtSyndicateShareBreakdown, "field 'txtSyndicateDetailShareBreakdown'", TextView.class);
    target.txtSyndicateDetailShareWorth = Utils.findRequiredViewAsType(source, R.id.txtSyndicateShareWorth, "field 'txtSyndicateDetailShareWorth'", TextView.class);
    target.txtSyndicateYourShare = Utils.findRequiredViewAsType(source, R.id.txtSyndicateYourShare, "field 'txtSyndicateYourShare'", TextView.class);
    target.syndicateDetailYourWinning = Utils.findRequiredViewAsType(source, R.id.txtSyndicateShareWinnings, "field 'syndicateDetailYourWinning'", TextView.class);
    // txtChevronDown is a plain View, so no type cast is needed.
    target.txtChevronDown = Utils.findRequiredView(source, R.id.txtChevronDown, "field 'txtChevronDown'");
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still has a
    // reference.
    TicketStatusBannerView target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerNoWin = null;
    target.containerWin = null;
    target.containerWinContent = null;
    target.txtMessage = null;
    target.imgStatusIcon = null;
    target.txtWinMessage = null;
    target.containerSyndicateBreakdown = null;
    target.containerSyndicateBreakdownDetail = null;
    target.txtSyndicateDetailShareBreakdown = null;
    target.txtSyndicateDetailShareWorth = null;
    target.txtSyndicateYourShare = null;
    target.syndicateDetailYourWinning = null;
    target.txtChevronDown = null;
  }
}

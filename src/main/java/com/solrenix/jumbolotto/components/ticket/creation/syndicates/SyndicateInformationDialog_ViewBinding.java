/*
 * Assigns the dialog's seven view fields from the layout bound in onCreateDialog and clears them
 * all on unbind. Each view is looked up by resource id and checked against the field's declared
 * type. A second unbind throws, because target is nulled the first time.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

public class SyndicateInformationDialog_ViewBinding implements Unbinder {
  private SyndicateInformationDialog target;

  /**
   * Each lookup throws if its id is absent or the view has another type; the quoted field name
   * goes into that error message.
   */
  public SyndicateInformationDialog_ViewBinding(SyndicateInformationDialog target, View source) {
    this.target = target;

    target.txtWhatIsSyndicate = Utils.findRequiredViewAsType(source, R.id.txtWhatIsSyndicate, "field 'txtWhatIsSyndicate'", TextView.class);
    target.txtSyndicateTicketTiming = Utils.findRequiredViewAsType(source, R.id.txtSyndicateTicketTiming, "field 'txtSyndicateTicketTiming'", TextView.class);
    target.txtCostPerShare = Utils.findRequiredViewAsType(source, R.id.txtCostPerShare, "field 'txtCostPerShare'", HorizontalLabelTextView.class);
    target.txtNumberOfShares = Utils.findRequiredViewAsType(source, R.id.txtNumberOfShares, "field 'txtNumberOfShares'", HorizontalLabelTextView.class);
    target.txtChancesToWin = Utils.findRequiredViewAsType(source, R.id.txtChancesToWin, "field 'txtChancesToWin'", HorizontalLabelTextView.class);
    target.containerTicketInfo = Utils.findRequiredViewAsType(source, R.id.containerTicketInfo, "field 'containerTicketInfo'", ViewGroup.class);
    // This is the one field whose name differs from its id: lotteryLogo comes from
    // R.id.lottery_image.
    target.lotteryLogo = Utils.findRequiredViewAsType(source, R.id.lottery_image, "field 'lotteryLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SyndicateInformationDialog target = this.target;
    // Guards against a repeated unbind, which would otherwise go on to clear the fields of an
    // already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means any code that touches these views after unbind meets a
    // NullPointerException instead of a stale view.
    target.txtWhatIsSyndicate = null;
    target.txtSyndicateTicketTiming = null;
    target.txtCostPerShare = null;
    target.txtNumberOfShares = null;
    target.txtChancesToWin = null;
    target.containerTicketInfo = null;
    target.lotteryLogo = null;
  }
}

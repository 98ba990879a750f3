/*
 * ButterKnife binding for FavouriteTicketCardView, found by name when the card calls
 * ButterKnife.bind. The constructor looks up each child view by id in the source view and assigns
 * it to the card's package-visible fields. unbind clears those fields and the stored target, and
 * it may run only once.
 */
package com.solrenix.jumbolotto.ui.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solrenix.jumbolotto.au.play.R;

public class FavouriteTicketCardView_ViewBinding implements Unbinder {
  private FavouriteTicketCardView target;

  public FavouriteTicketCardView_ViewBinding(FavouriteTicketCardView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // field text is used in that error message.
    target.txtTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtTicketDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTicketDescription, "field 'txtTicketDescription'", TextView.class);
    target.imgLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtViewTicketDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtViewTicketDetails, "field 'txtViewTicketDetails'", TextView.class);
    target.dividerAction = butterknife.internal.Utils.findRequiredView(source, R.id.dividerAction, "field 'dividerAction'");
    target.otherActionLayout = butterknife.internal.Utils.findRequiredView(source, R.id.otherActionLayout, "field 'otherActionLayout'");
    target.txtOtherDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtOtherDescription, "field 'txtOtherDescription'", TextView.class);
    target.txtOtherAction = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtOtherAction, "field 'txtOtherAction'", TextView.class);
    target.loadingLayout = butterknife.internal.Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
  }

  @Override
  public void unbind() {
    FavouriteTicketCardView target = this.target;
    // A second unbind finds the target already cleared and fails instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later unbind fails even though the fields
    // are nulled afterwards.
    this.target = null;

    target.txtTitle = null;
    target.txtTicketDescription = null;
    target.imgLogo = null;
    target.txtViewTicketDetails = null;
    target.dividerAction = null;
    target.otherActionLayout = null;
    target.txtOtherDescription = null;
    target.txtOtherAction = null;
    target.loadingLayout = null;
  }
}

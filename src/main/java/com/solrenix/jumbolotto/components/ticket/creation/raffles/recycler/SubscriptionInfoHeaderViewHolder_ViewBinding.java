/*
 * Wires the six views of a SubscriptionInfoHeaderViewHolder from the source view by id: two images
 * and four text views. unbind sets these fields back to null. The holder's constructor reads the
 * header image field right after super, so these fields must be set by then. unbind works only
 * once.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public class SubscriptionInfoHeaderViewHolder_ViewBinding implements Unbinder {
  private SubscriptionInfoHeaderViewHolder target;

  public SubscriptionInfoHeaderViewHolder_ViewBinding(SubscriptionInfoHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is missing or the view is not the given class, and the quoted
    // name identifies the field in the error.
    target.mTxtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'mTxtHeaderTitle'", TextView.class);
    target.mTxtHeaderBody = Utils.findRequiredViewAsType(source, R.id.txtHeaderBody, "field 'mTxtHeaderBody'", TextView.class);
    target.mImgSubscriptionLogo = Utils.findRequiredViewAsType(source, R.id.imgSubscriptionLogo, "field 'mImgSubscriptionLogo'", LoadingImageView.class);
    target.mTxtHeaderHeading = Utils.findRequiredViewAsType(source, R.id.txtHeaderHeading, "field 'mTxtHeaderHeading'", TextView.class);
    target.mTxtHeaderParagraph = Utils.findRequiredViewAsType(source, R.id.txtHeaderParagraph, "field 'mTxtHeaderParagraph'", TextView.class);
    target.mImgSubscriptionHeader = Utils.findRequiredViewAsType(source, R.id.imgSubscriptionHeader, "field 'mImgSubscriptionHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubscriptionInfoHeaderViewHolder target = this.target;
    // A second unbind throws, because target was already set to null on the line below during the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields release the view references held by the holder.
    target.mTxtHeaderTitle = null;
    target.mTxtHeaderBody = null;
    target.mImgSubscriptionLogo = null;
    target.mTxtHeaderHeading = null;
    target.mTxtHeaderParagraph = null;
    target.mImgSubscriptionHeader = null;
  }
}

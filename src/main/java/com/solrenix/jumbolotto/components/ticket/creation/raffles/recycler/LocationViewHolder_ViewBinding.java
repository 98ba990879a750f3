/*
 * Looks up the title, address, map image and map frame views of a LocationViewHolder by id in the
 * source view and assigns them to its fields. unbind clears them again and throws if it is called
 * a second time.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public class LocationViewHolder_ViewBinding implements Unbinder {
  private LocationViewHolder target;

  public LocationViewHolder_ViewBinding(LocationViewHolder target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'mTxtAddress'", TextView.class);
    // Each lookup throws if the id is absent or the view is not the requested class, and the
    // quoted field name appears in the message.
    target.mImgMap = Utils.findRequiredViewAsType(source, R.id.imgMap, "field 'mImgMap'", LoadingImageView.class);
    target.mFrameMap = Utils.findRequiredViewAsType(source, R.id.frameMap, "field 'mFrameMap'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind fails fast instead of clearing fields
    // again.
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtAddress = null;
    target.mImgMap = null;
    target.mFrameMap = null;
  }
}

/*
 * Binds the subscription header's background ImageView from the item view and clears it on unbind,
 * throwing if unbind is called again.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class SubscriptionSectionTitleViewHolder_ViewBinding implements Unbinder {
  private SubscriptionSectionTitleViewHolder target;

  public SubscriptionSectionTitleViewHolder_ViewBinding(SubscriptionSectionTitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if imgBackground is absent or is not an ImageView, so a layout without it fails at
    // lookup.
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubscriptionSectionTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackground = null;
  }
}

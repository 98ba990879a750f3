/*
 * ButterKnife binding for the info banner holder. It finds its text view by id and clears it on
 * unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appboy.R;

public class InfoBannerViewHolder_ViewBinding implements Unbinder {
  private InfoBannerViewHolder target;

  public InfoBannerViewHolder_ViewBinding(InfoBannerViewHolder target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoBannerViewHolder target = this.target;
    // Unbind runs only once. A repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}

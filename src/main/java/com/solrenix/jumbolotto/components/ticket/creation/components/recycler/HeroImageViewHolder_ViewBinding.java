/*
 * ButterKnife binding for the hero holder. It finds the header image view by id and clears it on
 * unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public class HeroImageViewHolder_ViewBinding implements Unbinder {
  private HeroImageViewHolder target;

  public HeroImageViewHolder_ViewBinding(HeroImageViewHolder target, View source) {
    this.target = target;

    target.mImgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'mImgHeader'", LoadingImageView.class);
  }

  @Override
  public void unbind() {
    HeroImageViewHolder target = this.target;
    // Unbind runs only once. A repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHeader = null;
  }
}

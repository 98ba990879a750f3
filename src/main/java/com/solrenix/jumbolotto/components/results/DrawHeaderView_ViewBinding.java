/*
 * Binds DrawHeaderView's three view fields to their layout ids and clears them again on unbind.
 * The constructor fails through findRequiredViewAsType if an id is absent or its view has the
 * wrong type.
 */
package com.solrenix.jumbolotto.components.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

public class DrawHeaderView_ViewBinding implements Unbinder {
  private DrawHeaderView target;

  public DrawHeaderView_ViewBinding(DrawHeaderView target, View source) {
    this.target = target;

    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'mImgLogo'", ImageView.class);
    target.mTxtDrawHeader = Utils.findRequiredViewAsType(source, R.id.txtDrawHeader, "field 'mTxtDrawHeader'", TextView.class);
    target.mImgNotification = Utils.findRequiredViewAsType(source, R.id.imgNotification, "field 'mImgNotification'", ColoredImageView.class);
  }

  @Override
  public void unbind() {
    DrawHeaderView target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mTxtDrawHeader = null;
    target.mImgNotification = null;
  }
}

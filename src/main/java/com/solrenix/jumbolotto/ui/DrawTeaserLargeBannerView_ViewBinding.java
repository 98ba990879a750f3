/*
 * Connects DrawTeaserLargeBannerView's button, title and countdown fields to the views found by id
 * under a source view, and clears them again on unbind.
 */
package com.solrenix.jumbolotto.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appboy.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;

public class DrawTeaserLargeBannerView_ViewBinding implements Unbinder {
  private DrawTeaserLargeBannerView target;

  public DrawTeaserLargeBannerView_ViewBinding(DrawTeaserLargeBannerView target, View source) {
    this.target = target;

    // Required lookups fail with the quoted field name when a view is absent or has another type.
    target.mActionButton = Utils.findRequiredViewAsType(source, R.id.text, "field 'mActionButton'", TintableColorButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, com.solrenix.jumbolotto.au.play.R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, com.solrenix.jumbolotto.au.play.R.id.countDownView, "field 'countDownView'", CountDownView.class);
  }

  @Override
  public void unbind() {
    DrawTeaserLargeBannerView target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionButton = null;
    target.txtTitle = null;
    target.countDownView = null;
  }
}

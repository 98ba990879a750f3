/*
 * Connects AnimatedLogoSplashScreen's logo field to its view and clears it again. The superclass
 * binding handles the fields that SplashScreenFragment declares, both when binding and when
 * unbinding.
 */
package com.solrenix.jumbolotto.components.common;

import android.view.View;

import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.AnimatingLogoView;

public class AnimatedLogoSplashScreen_ViewBinding extends SplashScreenFragment_ViewBinding {
  private AnimatedLogoSplashScreen target5;

  public AnimatedLogoSplashScreen_ViewBinding(AnimatedLogoSplashScreen target5, View source) {
    super(target5, source);

    this.target5 = target5;

    // Throws if the view with this id is missing or is not an AnimatingLogoView.
    target5.animatingLogoView = Utils.findRequiredViewAsType(source, R.id.animatingLogoView, "field 'animatingLogoView'", AnimatingLogoView.class);
  }

  @Override
  public void unbind() {
    AnimatedLogoSplashScreen target5 = this.target5;
    // A second unbind call fails here, because the target was cleared by the first call.
    if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target5.animatingLogoView = null;

    super.unbind();
  }
}

/*
 * Connects AnimatedTicketsSplashScreen's tickets view field to its view and clears it again. The
 * SplashScreenFragment_ViewBinding superclass does the same for the fields the base fragment
 * declares.
 */
package com.solrenix.jumbolotto.components.common;

import android.view.View;

import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.AnimatingTicketsView;

public class AnimatedTicketsSplashScreen_ViewBinding extends SplashScreenFragment_ViewBinding {
  private AnimatedTicketsSplashScreen target6;

  public AnimatedTicketsSplashScreen_ViewBinding(AnimatedTicketsSplashScreen target6,
      View source) {
    super(target6, source);

    this.target6 = target6;

    // Throws if the view with this id is missing or is not an AnimatingTicketsView.
    target6.animatingTicketsView = Utils.findRequiredViewAsType(source, R.id.animatingTicketsView, "field 'animatingTicketsView'", AnimatingTicketsView.class);
  }

  @Override
  public void unbind() {
    AnimatedTicketsSplashScreen target6 = this.target6;
    // Guards against unbinding twice; the first call clears the target, so a second one fails
    // here.
    if (target6 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;

    target6.animatingTicketsView = null;

    super.unbind();
  }
}

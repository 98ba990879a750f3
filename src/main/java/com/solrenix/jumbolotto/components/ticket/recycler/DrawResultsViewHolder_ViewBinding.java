/*
 * Binds the holder's three views through ButterKnife. The constructor looks each view up by id in
 * the source view, requires it to exist with the expected type, and stores it in the target's
 * field. unbind nulls those fields and forgets the target.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

public class DrawResultsViewHolder_ViewBinding implements Unbinder {
  private DrawResultsViewHolder target;

  public DrawResultsViewHolder_ViewBinding(DrawResultsViewHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.drawResultsLayout = Utils.findRequiredViewAsType(source, R.id.drawResultsLayout, "field 'drawResultsLayout'", FrameLayout.class);
    target.txtResultsLabel = Utils.findRequiredViewAsType(source, R.id.txtResultsLabel, "field 'txtResultsLabel'", HorizontalLabelTextView.class);
  }

  @Override
  public void unbind() {
    DrawResultsViewHolder target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.drawResultsLayout = null;
    target.txtResultsLabel = null;
  }
}

package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.c.c;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

public class DrawResultsViewHolder_ViewBinding implements Unbinder {
  private DrawResultsViewHolder target;

  public DrawResultsViewHolder_ViewBinding(DrawResultsViewHolder target, View source) {
    this.target = target;

    target.imgLogo = c.d(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.drawResultsLayout = c.d(source, R.id.drawResultsLayout, "field 'drawResultsLayout'", FrameLayout.class);
    target.txtResultsLabel = c.d(source, R.id.txtResultsLabel, "field 'txtResultsLabel'", HorizontalLabelTextView.class);
  }

  /**
   * Nulls every bound field. A second call throws IllegalStateException.
   */
  @Override
  public void a() {
    DrawResultsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.drawResultsLayout = null;
    target.txtResultsLabel = null;
  }
}

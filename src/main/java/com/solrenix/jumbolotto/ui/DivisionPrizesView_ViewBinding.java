/*
 * Connects DivisionPrizesView's four view fields to the views found by id under a source view, and
 * clears them again on unbind.
 */
package com.solrenix.jumbolotto.ui;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.SwitchingTextView;

public class DivisionPrizesView_ViewBinding implements Unbinder {
  private DivisionPrizesView target;

  /**
   * Each lookup is required: ButterKnife fails with the quoted field name if a view is missing or
   * has another type.
   */
  public DivisionPrizesView_ViewBinding(DivisionPrizesView target, View source) {
    this.target = target;

    target.displayTypeSwitch = Utils.findRequiredViewAsType(source, R.id.displayTypeSwitch, "field 'displayTypeSwitch'", SwitchingTextView.class);
    target.tableDivisions = Utils.findRequiredViewAsType(source, R.id.tableDivisions, "field 'tableDivisions'", TableLayout.class);
    target.txtNotCalculated = Utils.findRequiredViewAsType(source, R.id.txtNotCalculated, "field 'txtNotCalculated'", TextView.class);
    target.txtDivisionTitle = Utils.findRequiredViewAsType(source, R.id.txtDivisionTitle, "field 'txtDivisionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DivisionPrizesView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayTypeSwitch = null;
    target.tableDivisions = null;
    target.txtNotCalculated = null;
    target.txtDivisionTitle = null;
  }
}

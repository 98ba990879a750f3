/*
 * Binds DrawDayAddOnView's title, detail and switch fields to the views with matching ids, each of
 * which must exist with that type. unbind nulls them again. A second unbind throws
 * IllegalStateException, because the first call clears the target reference.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class DrawDayAddOnView_ViewBinding implements Unbinder {
  private DrawDayAddOnView target;

  public DrawDayAddOnView_ViewBinding(DrawDayAddOnView target, View source) {
    this.target = target;

    target.txtDrawTitle = Utils.findRequiredViewAsType(source, R.id.txtDrawTitle, "field 'txtDrawTitle'", TextView.class);
    target.txtDrawDetail = Utils.findRequiredViewAsType(source, R.id.txtDrawDetail, "field 'txtDrawDetail'", TextView.class);
    target.switchDay = Utils.findRequiredViewAsType(source, R.id.switchDay, "field 'switchDay'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    DrawDayAddOnView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDrawTitle = null;
    target.txtDrawDetail = null;
    target.switchDay = null;
  }
}

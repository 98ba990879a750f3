/*
 * Connects DrawDateView's six view fields to views found by id in the source hierarchy, and clears
 * them again on unbind. findRequiredViewAsType fails when an id is missing or the view has another
 * type, so the layout must contain all six with matching types. unbind may run only once: the
 * target reference is cleared first, and a second call throws IllegalStateException.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;

public class DrawDateView_ViewBinding implements Unbinder {
  private DrawDateView target;

  public DrawDateView_ViewBinding(DrawDateView target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtPrize = Utils.findRequiredViewAsType(source, R.id.txtPrize, "field 'txtPrize'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", IconTextView.class);
    target.dateContainer = Utils.findRequiredViewAsType(source, R.id.dateContainer, "field 'dateContainer'", ViewGroup.class);
    target.daysContainer = Utils.findRequiredViewAsType(source, R.id.daysContainer, "field 'daysContainer'", ViewGroup.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawDateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so DrawDateView methods that use them must not run again
    // on that view.
    target.txtDate = null;
    target.txtPrize = null;
    target.iconView = null;
    target.dateContainer = null;
    target.daysContainer = null;
    target.txtDetail = null;
  }
}

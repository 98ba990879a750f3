/*
 * Binds DrawDayView's title, value and icon fields to required views by id and clears them on
 * unbind. The view with the iconView id must be an IconicsTextView. Calling unbind twice throws
 * IllegalStateException.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.util.ui.iconics.IconicsTextView;

public class DrawDayView_ViewBinding implements Unbinder {
  private DrawDayView target;

  public DrawDayView_ViewBinding(DrawDayView target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", IconicsTextView.class);
  }

  @Override
  public void unbind() {
    DrawDayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textValue = null;
    target.iconView = null;
  }
}

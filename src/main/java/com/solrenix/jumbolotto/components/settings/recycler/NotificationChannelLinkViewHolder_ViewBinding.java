/*
 * Finds the channel row's three TextViews by id and stores them in the holder's fields.
 * findRequiredViewAsType throws when a view is missing or of another type, so a layout mismatch
 * fails when the holder is created.
 */
package com.solrenix.jumbolotto.components.settings.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class NotificationChannelLinkViewHolder_ViewBinding implements Unbinder {
  private NotificationChannelLinkViewHolder target;

  public NotificationChannelLinkViewHolder_ViewBinding(NotificationChannelLinkViewHolder target,
      View source) {
    this.target = target;

    target.mTxtChannelName = Utils.findRequiredViewAsType(source, R.id.txtChannelName, "field 'mTxtChannelName'", TextView.class);
    target.mTxtEnabled = Utils.findRequiredViewAsType(source, R.id.txtEnabled, "field 'mTxtEnabled'", TextView.class);
    target.mTxtOpen = Utils.findRequiredViewAsType(source, R.id.txtOpen, "field 'mTxtOpen'", TextView.class);
  }

  /**
   * Clears the fields once; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    NotificationChannelLinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtChannelName = null;
    target.mTxtEnabled = null;
    target.mTxtOpen = null;
  }
}

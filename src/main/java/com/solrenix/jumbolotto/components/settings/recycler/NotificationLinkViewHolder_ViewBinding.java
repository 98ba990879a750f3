/*
 * Finds the row's warning icon and prompt text by id and assigns them to the holder.
 * findRequiredViewAsType throws on a missing or mistyped view, so a layout mismatch fails at
 * holder creation.
 */
package com.solrenix.jumbolotto.components.settings.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class NotificationLinkViewHolder_ViewBinding implements Unbinder {
  private NotificationLinkViewHolder target;

  public NotificationLinkViewHolder_ViewBinding(NotificationLinkViewHolder target, View source) {
    this.target = target;

    target.mWarningIcon = Utils.findRequiredViewAsType(source, R.id.notificationWarningIcon, "field 'mWarningIcon'", ImageView.class);
    target.mPromptText = Utils.findRequiredViewAsType(source, R.id.notificationPrompt, "field 'mPromptText'", TextView.class);
  }

  /**
   * Nulls both view fields; a second call throws IllegalStateException because target is already
   * cleared.
   */
  @Override
  public void unbind() {
    NotificationLinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarningIcon = null;
    target.mPromptText = null;
  }
}

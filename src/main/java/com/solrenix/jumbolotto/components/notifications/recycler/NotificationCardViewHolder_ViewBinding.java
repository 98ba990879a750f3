/*
 * Looks up the card's five child views by id in the holder's root view and stores them in the
 * holder's fields, then clears all five on unbind.
 */
package com.solrenix.jumbolotto.components.notifications.recycler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class NotificationCardViewHolder_ViewBinding implements Unbinder {
  private NotificationCardViewHolder target;

  public NotificationCardViewHolder_ViewBinding(NotificationCardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all five ids.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", AppCompatImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'mTxtMessage'", TextView.class);
    target.mImgDismiss = Utils.findRequiredViewAsType(source, R.id.imgDismiss, "field 'mImgDismiss'", AppCompatImageView.class);
    target.mLayoutActions = Utils.findRequiredViewAsType(source, R.id.layoutActions, "field 'mLayoutActions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationCardViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTxtTitle = null;
    target.mTxtMessage = null;
    target.mImgDismiss = null;
    target.mLayoutActions = null;
  }
}

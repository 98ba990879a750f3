/*
 * Finds the setting row's logo ImageView and content TextView by id and assigns them to the
 * holder. findRequiredViewAsType throws when either is missing or of the wrong type.
 */
package com.solrenix.jumbolotto.components.settings.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class NotificationSettingViewHolder_ViewBinding implements Unbinder {
  private NotificationSettingViewHolder target;

  public NotificationSettingViewHolder_ViewBinding(NotificationSettingViewHolder target,
      View source) {
    this.target = target;

    target.lotteryLogo = Utils.findRequiredViewAsType(source, R.id.image_lottery_logo, "field 'lotteryLogo'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
  }

  /**
   * Nulls both view fields; a second call throws IllegalStateException because the target is
   * already cleared.
   */
  @Override
  public void unbind() {
    NotificationSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryLogo = null;
    target.txtContent = null;
  }
}

/*
 * Resolves the link and shade colours from a context into the view's int fields. There are no
 * views or listeners, so unbind has nothing to clear.
 */
package com.solrenix.jumbolotto.ui;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.solrenix.jumbolotto.au.play.R;

public class NotificationJackpotThresholdsView_ViewBinding implements Unbinder {

  @Deprecated
  public NotificationJackpotThresholdsView_ViewBinding(NotificationJackpotThresholdsView target,
      View source) {
    // Delegates using the source view's context.
    this(target, source.getContext());
  }

  public NotificationJackpotThresholdsView_ViewBinding(NotificationJackpotThresholdsView target,
                                                       Context context) {

    target.colorLink = ContextCompat.getColor(context, R.color.link);
    target.colorShade2 = ContextCompat.getColor(context, R.color.shade_2);
  }

  @Override
  public void unbind() {
  }
}

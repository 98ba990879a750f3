/*
 * Binds the fragment's recycler field to the view with id recyclerNotification inside the given
 * root view, and clears that field again on unbind.
 */
package com.solrenix.jumbolotto.components.notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class NotificationsOverlayFragment_ViewBinding implements Unbinder {
  private NotificationsOverlayFragment target;

  public NotificationsOverlayFragment_ViewBinding(NotificationsOverlayFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, naming the field in the
    // message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerNotification, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsOverlayFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}

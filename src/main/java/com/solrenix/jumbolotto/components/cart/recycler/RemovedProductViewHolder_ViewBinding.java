/*
 * Wires a RemovedProductViewHolder to its views. The constructor looks up the message text and the
 * loading layout by id and routes clicks on the delete image to onDeleteClicked. unbind undoes all
 * of it, and it may run only once per binding.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class RemovedProductViewHolder_ViewBinding implements Unbinder {
  private RemovedProductViewHolder target;

  private View deleteView;

  public RemovedProductViewHolder_ViewBinding(final RemovedProductViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field or method, when the id
    // is missing from source or the view has the wrong type.
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'mTxtMessage'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.imgDelete, "method 'onDeleteClicked'");
    // Kept so that unbind can detach the click listener later.
    deleteView = view;
    // The debouncing listener ignores rapid repeat clicks, so onDeleteClicked does not fire twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemovedProductViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtMessage = null;
    target.mLoadingLayout = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

/*
 * Connects the unsupported dialog's action button to UnsupportedDialogFragment.butActionClick
 * through a debouncing click listener, and detaches it in unbind. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.solrenix.jumbolotto.components.updater;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class UnsupportedDialogFragment_ViewBinding implements Unbinder {
  private UnsupportedDialogFragment target;

  private View butActionView;

  public UnsupportedDialogFragment_ViewBinding(final UnsupportedDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if source has no view with id R.id.butAction; the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.butAction, "method 'butActionClick'");
    butActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butActionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listener drops the button's reference back to the fragment.
    butActionView.setOnClickListener(null);
    butActionView = null;
  }
}

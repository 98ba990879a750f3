/*
 * Wires the MyInfoFragment action button and change-name text to the fragment's click handlers,
 * using debouncing listeners that drop rapid repeat taps. Both views are kept so unbind can detach
 * the listeners and drop the references. A second unbind throws.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
  private MyInfoFragment target;

  private View actionButtonView;

  private View changeNameView;

  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAction, "method 'onClickAction'");
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtChangeName, "method 'onClickChangeName'");
    changeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChangeName();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released for the check above.
    target = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    changeNameView.setOnClickListener(null);
    changeNameView = null;
  }
}

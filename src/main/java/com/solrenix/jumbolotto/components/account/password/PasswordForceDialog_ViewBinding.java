/*
 * Connects PasswordForceDialog's three view fields to the inflated layout and sends clicks on the
 * save panel to saveNewPasswordClick. unbind undoes this, and it can run only once.
 */
package com.solrenix.jumbolotto.components.account.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;

public class PasswordForceDialog_ViewBinding implements Unbinder {
  private PasswordForceDialog target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View saveNewPasswordView;

  public PasswordForceDialog_ViewBinding(final PasswordForceDialog target, View source) {
    this.target = target;

    // The findRequired helpers throw if the view is missing or has the wrong type, so the layout
    // must contain all three ids.
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'inputNewPassword'", TextInputLayout.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.inputConfirmPassword, "field 'inputConfirmPassword'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.saveNewPassword, "field 'saveNewPassword' and method 'saveNewPasswordClick'");
    target.saveNewPassword = Utils.castView(view, R.id.saveNewPassword, "field 'saveNewPassword'", CallToActionPanel.class);
    saveNewPasswordView = view;
    // The debouncing listener drops rapid repeat clicks, on top of the loading-state check in
    // saveNewPasswordClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNewPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordForceDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputNewPassword = null;
    target.inputConfirmPassword = null;
    target.saveNewPassword = null;

    saveNewPasswordView.setOnClickListener(null);
    saveNewPasswordView = null;
  }
}

/*
 * Connects PasswordForgotDialog's email layout, email edit text and reset panel to the inflated
 * layout, and sends clicks on the panel to resetPasswordClick. unbind clears those fields and the
 * listener, and can run only once.
 */
package com.solrenix.jumbolotto.components.account.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;

public class PasswordForgotDialog_ViewBinding implements Unbinder {
  private PasswordForgotDialog target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View resetPasswordView;

  public PasswordForgotDialog_ViewBinding(final PasswordForgotDialog target, View source) {
    this.target = target;

    // These helpers throw if an id is missing or the view has the wrong type.
    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'mInputEmail'", TextInputLayout.class);
    target.mTxtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'mTxtEmail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.resetPassword, "field 'mResetPasswordPanel' and method 'resetPasswordClick'");
    target.mResetPasswordPanel = Utils.castView(view, R.id.resetPassword, "field 'mResetPasswordPanel'", CallToActionPanel.class);
    resetPasswordView = view;
    // Debounced, so rapid repeat taps are dropped before they reach resetPasswordClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordForgotDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEmail = null;
    target.mTxtEmail = null;
    target.mResetPasswordPanel = null;

    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
  }
}

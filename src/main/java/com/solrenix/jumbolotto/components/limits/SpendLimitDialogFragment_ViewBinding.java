/*
 * Binds and unbinds the views of SpendLimitDialogFragment. The constructor looks up each view by
 * id in the inflated layout and writes it into the matching fragment field. unbind clears the
 * fragment reference and then every one of those fields. The fragment binds through
 * ButterKnife.bind in onViewCreated and unbinds in onDestroyView, so the fields hold views only
 * while the view exists.
 */
package com.solrenix.jumbolotto.components.limits;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;

public class SpendLimitDialogFragment_ViewBinding implements Unbinder {
  private SpendLimitDialogFragment target;

  public SpendLimitDialogFragment_ViewBinding(SpendLimitDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitle'", TextView.class);
    // mSubmitOverlay is declared as a plain View, so no type check is needed.
    target.mSubmitOverlay = Utils.findRequiredView(source, R.id.submitOverlay, "field 'mSubmitOverlay'");
    target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'mTxtInfo'", TextView.class);
    target.mPeriodSpinner = Utils.findRequiredViewAsType(source, R.id.periodSpinner, "field 'mPeriodSpinner'", PeriodSpinnerView.class);
    target.mTxtLimit = Utils.findRequiredViewAsType(source, R.id.txtLimit, "field 'mTxtLimit'", TextInputLayout.class);
    target.mTxtInputField = Utils.findRequiredViewAsType(source, R.id.txtInputField, "field 'mTxtInputField'", TextInputEditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'mBtnConfirm'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    SpendLimitDialogFragment target = this.target;
    // A second unbind throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mSubmitOverlay = null;
    target.mTxtInfo = null;
    target.mPeriodSpinner = null;
    target.mTxtLimit = null;
    target.mTxtInputField = null;
    target.mBtnConfirm = null;
    target.mBtnCancel = null;
  }
}

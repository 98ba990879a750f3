/*
 * ButterKnife binding for the deposit dialog. The constructor finds five required views by id in
 * the inflated source view and assigns them to the fragment's fields. unbind() clears those fields
 * and drops the reference to the fragment.
 */
package com.solrenix.jumbolotto.components.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;

public class DepositExtraFundsDialogFragment_ViewBinding implements Unbinder {
    private DepositExtraFundsDialogFragment target;

    public DepositExtraFundsDialogFragment_ViewBinding(DepositExtraFundsDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or the view has another type. The
        // quoted field description goes into that error message.
        target.mTxtAccountBalance = Utils.findRequiredViewAsType(source, R.id.txtAccountBalance, "field 'mTxtAccountBalance'", TextView.class);
        target.edtAmountLayout = Utils.findRequiredViewAsType(source, R.id.edtAmountLayout, "field 'edtAmountLayout'", TextInputLayout.class);
        target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'mEdtAmount'", EditText.class);
        target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxtToolbarTitle'", TextView.class);
        target.mBtnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'mBtnAction'", Button.class);
    }

    @Override
    public void unbind() {
        DepositExtraFundsDialogFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeat call hits the check above.
        this.target = null;

        target.mTxtAccountBalance = null;
        target.edtAmountLayout = null;
        target.mEdtAmount = null;
        target.mTxtToolbarTitle = null;
        target.mBtnAction = null;
    }
}

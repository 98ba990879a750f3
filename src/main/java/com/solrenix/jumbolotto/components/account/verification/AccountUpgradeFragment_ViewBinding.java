/*
 * Uses ButterKnife to find the four views of AccountUpgradeFragment in the inflated source view,
 * assign them to its annotated fields, and clear them again on unbind.
 */
package com.solrenix.jumbolotto.components.account.verification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class AccountUpgradeFragment_ViewBinding implements Unbinder {
    private AccountUpgradeFragment target;

    public AccountUpgradeFragment_ViewBinding(AccountUpgradeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name appears in that error.
        target.mLoadingCover = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCover'", LoadingCoverLayout.class);
        target.mBtnUpgradeConfirm = Utils.findRequiredViewAsType(source, R.id.btnUpgradeConfirm, "field 'mBtnUpgradeConfirm'", Button.class);
        target.mBtnCloseAccount = Utils.findRequiredViewAsType(source, R.id.btnCloseAccount, "field 'mBtnCloseAccount'", Button.class);
        target.mTxtSupportMessage = Utils.findRequiredViewAsType(source, R.id.txtSupportMessage, "field 'mTxtSupportMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountUpgradeFragment target = this.target;
        // unbind works only once; a second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the old views once the fragment's view is
        // gone.
        target.mLoadingCover = null;
        target.mBtnUpgradeConfirm = null;
        target.mBtnCloseAccount = null;
        target.mTxtSupportMessage = null;
    }
}

/*
 * Uses ButterKnife to assign the four annotated views of TermsAndConditionsUpdatedFragment from
 * the inflated source view and clear them on unbind.
 */
package com.solrenix.jumbolotto.components.account.verification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class TermsAndConditionsUpdatedFragment_ViewBinding implements Unbinder {
    private TermsAndConditionsUpdatedFragment target;

    public TermsAndConditionsUpdatedFragment_ViewBinding(TermsAndConditionsUpdatedFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class, naming the
        // field in the error.
        target.mLoadingCover = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCover'", LoadingCoverLayout.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'mBtnConfirm'", Button.class);
        target.mBtnDeny = Utils.findRequiredViewAsType(source, R.id.btnDeny, "field 'mBtnDeny'", Button.class);
        target.mTxtBodyAndLink = Utils.findRequiredViewAsType(source, R.id.txtBodyAndLink, "field 'mTxtBodyAndLink'", TextView.class);
    }

    @Override
    public void unbind() {
        TermsAndConditionsUpdatedFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views once the fragment's view is destroyed.
        target.mLoadingCover = null;
        target.mBtnConfirm = null;
        target.mBtnDeny = null;
        target.mTxtBodyAndLink = null;
    }
}

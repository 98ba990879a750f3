/*
 * Uses ButterKnife to bind the eight annotated views of LockoutFragment from the inflated source
 * view and null them again in unbind. The two containers are found as plain View, and the rest as
 * typed views.
 */
package com.solrenix.jumbolotto.components.account.verification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;

public class LockoutFragment_ViewBinding implements Unbinder {
    private LockoutFragment target;

    public LockoutFragment_ViewBinding(LockoutFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent; unlike the typed lookups below, it does
        // no type check.
        target.mWelcomeContainer = Utils.findRequiredView(source, R.id.welcomeContainer, "field 'mWelcomeContainer'");
        target.mPendingContainer = Utils.findRequiredView(source, R.id.layoutVerificationNotRequired, "field 'mPendingContainer'");
        // These lookups also throw if the view found is not of the requested class, naming the
        // field in the message.
        target.mTxtAccountName = Utils.findRequiredViewAsType(source, R.id.txtAccountName, "field 'mTxtAccountName'", TextView.class);
        target.mTxtAccountEmail = Utils.findRequiredViewAsType(source, R.id.txtAccountEmail, "field 'mTxtAccountEmail'", TextView.class);
        target.mTxtAccountState = Utils.findRequiredViewAsType(source, R.id.txtAccountState, "field 'mTxtAccountState'", TextView.class);
        target.mBtnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'mBtnAction'", CallToActionPanel.class);
        target.mTxtNoVerificationTitle = Utils.findRequiredViewAsType(source, R.id.txtNoVerificationTitle, "field 'mTxtNoVerificationTitle'", TextView.class);
        target.mTxtNoVerificationContent = Utils.findRequiredViewAsType(source, R.id.txtNoVerificationContent, "field 'mTxtNoVerificationContent'", TextView.class);
    }

    @Override
    public void unbind() {
        LockoutFragment target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the references to the old views after the fragment's view is
        // gone.
        target.mWelcomeContainer = null;
        target.mPendingContainer = null;
        target.mTxtAccountName = null;
        target.mTxtAccountEmail = null;
        target.mTxtAccountState = null;
        target.mBtnAction = null;
        target.mTxtNoVerificationTitle = null;
        target.mTxtNoVerificationContent = null;
    }
}

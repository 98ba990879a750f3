/*
 * Binds the two views DepositInformationDialogFragment needs from its inflated layout, and clears
 * them again. The constructor finds loadingLayout and scrollView in source by id and type, and
 * ButterKnife's findRequiredViewAsType throws if a view is missing or of another type. unbind sets
 * both fields to null, which handleResult reads as the view being destroyed.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class DepositInformationDialogFragment_ViewBinding implements Unbinder {
    private DepositInformationDialogFragment target;

    public DepositInformationDialogFragment_ViewBinding(DepositInformationDialogFragment depositInformationDialogFragment, View source) {
        this.target = depositInformationDialogFragment;
        depositInformationDialogFragment.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingCoverLayout.class);
        depositInformationDialogFragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DepositInformationDialogFragment depositInformationDialogFragment = this.target;
        if (depositInformationDialogFragment != null) {
            // target is cleared first, so a second unbind reaches the IllegalStateException below.
            // The fragment avoids this by setting its unbinder to null.
            this.target = null;
            depositInformationDialogFragment.loadingLayout = null;
            depositInformationDialogFragment.scrollView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Finds the optional loading cover view in the given root view and stores it in the fragment's
 * coverLayout field. On unbind it clears that field, so the fragment no longer refers to the view.
 */
package com.solrenix.jumbolotto.components.account.registration;

import android.view.View;

import butterknife.Unbinder;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public final class AccountRegistrationFragment_ViewBinding implements Unbinder {
    private AccountRegistrationFragment target;

    public AccountRegistrationFragment_ViewBinding(AccountRegistrationFragment target, View source) {
        this.target = target;

        // The lookup is optional: if the layout has no R.id.loadingCover view, coverLayout is set
        // to null instead of failing.
        target.coverLayout = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.loadingCover, "field 'coverLayout'", LoadingCoverLayout.class);
    }

    @Override
    public void unbind() {
        AccountRegistrationFragment target = this.target;
        // A binding can be unbound only once; a second call throws because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverLayout = null;
    }
}

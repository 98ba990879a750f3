/*
 * Looks up the loading cover, the three preference switches and the title in the view of
 * CommunicationPreferencesFragment and assigns them to its fields, then clears those fields in
 * unbind.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class CommunicationPreferencesFragment_ViewBinding implements Unbinder {
    private CommunicationPreferencesFragment target;

    public CommunicationPreferencesFragment_ViewBinding(CommunicationPreferencesFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws, and the message
        // names the field.
        target.mLoadingCoverLayout = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCoverLayout'", LoadingCoverLayout.class);
        target.mSwReceiveNewsletter = Utils.findRequiredViewAsType(source, R.id.chkReceiveNewsletter, "field 'mSwReceiveNewsletter'", Switch.class);
        target.mSwReceiveLotteryResults = Utils.findRequiredViewAsType(source, R.id.chkReceiveLotteryResults, "field 'mSwReceiveLotteryResults'", Switch.class);
        target.mSwReceivePromotions = Utils.findRequiredViewAsType(source, R.id.chkReceivePromotions, "field 'mSwReceivePromotions'", Switch.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunicationPreferencesFragment target = this.target;
        // target also serves as the bound flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views after its view is gone.
        target.mLoadingCoverLayout = null;
        target.mSwReceiveNewsletter = null;
        target.mSwReceiveLotteryResults = null;
        target.mSwReceivePromotions = null;
        target.mTxtTitle = null;
    }
}

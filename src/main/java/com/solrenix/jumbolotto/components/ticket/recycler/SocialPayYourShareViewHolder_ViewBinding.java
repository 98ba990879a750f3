/*
 * ButterKnife binder for SocialPayYourShareViewHolder. The constructor looks up seven views by id
 * and stores them in the holder's fields, and unbind sets those same fields back to null and drops
 * its reference to the target.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;

public class SocialPayYourShareViewHolder_ViewBinding implements Unbinder {
    private SocialPayYourShareViewHolder target;

    public SocialPayYourShareViewHolder_ViewBinding(SocialPayYourShareViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a layout that lacks one of these ids, or has a view of
        // another type there, fails when the holder is created rather than on first use.
        target.mTxtInviteValue = Utils.findRequiredViewAsType(source, R.id.txtInviteValue, "field 'mTxtInviteValue'", TextView.class);
        target.mBtnInviteYourFriends = Utils.findRequiredViewAsType(source, R.id.btnInviteYourFriends, "field 'mBtnInviteYourFriends'", Button.class);
        target.mBtnPayYourShare = Utils.findRequiredViewAsType(source, R.id.btnPayYourShare, "field 'mBtnPayYourShare'", AddToCartButtonView.class);
        target.mInviteLayout = Utils.findRequiredViewAsType(source, R.id.inviteLayout, "field 'mInviteLayout'", ViewGroup.class);
        target.mPayYourShareLayout = Utils.findRequiredViewAsType(source, R.id.payYourShareLayout, "field 'mPayYourShareLayout'", ViewGroup.class);
        target.txtStep2Heading = Utils.findRequiredViewAsType(source, R.id.txtStep2Heading, "field 'txtStep2Heading'", TextView.class);
        target.mTxtPayShareLabel = Utils.findRequiredViewAsType(source, R.id.txtPayShareLabel, "field 'mTxtPayShareLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        SocialPayYourShareViewHolder target = this.target;
        // The target reference is cleared before the fields, so a second call to unbind throws
        // IllegalStateException instead of touching a holder it no longer refers to.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtInviteValue = null;
        target.mBtnInviteYourFriends = null;
        target.mBtnPayYourShare = null;
        target.mInviteLayout = null;
        target.mPayYourShareLayout = null;
        target.txtStep2Heading = null;
        target.mTxtPayShareLabel = null;
    }
}

/*
 * Fills ContactSupportFragment's three row fields from the inflated view, and sets them back to
 * null in unbind. findRequiredViewAsType fails when an id is missing or has the wrong type, and
 * the field name in quotes identifies which lookup failed.
 */
package com.solrenix.jumbolotto.components.account.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class ContactSupportFragment_ViewBinding implements Unbinder {

    private ContactSupportFragment target;

    public ContactSupportFragment_ViewBinding(ContactSupportFragment target, View source) {
        this.target = target;

        target.mTxtCallUs = Utils.findRequiredViewAsType(source, R.id.txtCallUs, "field 'mTxtCallUs'", TextView.class);
        target.mTxtCallUsInternational = Utils.findRequiredViewAsType(source, R.id.txtCallUsInternational, "field 'mTxtCallUsInternational'", TextView.class);
        target.mTxtEmailUs = Utils.findRequiredViewAsType(source, R.id.txtEmailUs, "field 'mTxtEmailUs'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactSupportFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the check above and
        // throws instead of running twice.
        this.target = null;

        target.mTxtCallUs = null;
        target.mTxtCallUsInternational = null;
        target.mTxtEmailUs = null;
    }
}

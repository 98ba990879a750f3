/*
 * Binds the suspended offer fragment's title, subtitle, countdown and link views from its layout
 * by id, and nulls them on unbind. unbind may run only once per binding.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;

public class SuspendedOfferFragment_ViewBinding implements Unbinder {
    private SuspendedOfferFragment target;

    public SuspendedOfferFragment_ViewBinding(SuspendedOfferFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw, so the layout must
        // contain all four views with these types.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'mTxtSubTitle'", TextView.class);
        target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'mCountDownView'", CountDownView.class
        );
        target.mTxtLink = Utils.findRequiredViewAsType(source, R.id.txtLink, "field 'mTxtLink'", TextView.class);
    }

    @Override
    public void unbind() {
        SuspendedOfferFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind throws at the guard.
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtSubTitle = null;
        target.mCountDownView = null;
        target.mTxtLink = null;
    }
}

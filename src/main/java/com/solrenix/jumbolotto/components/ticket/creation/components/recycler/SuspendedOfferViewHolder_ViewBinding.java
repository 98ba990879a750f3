/*
 * Binds the three TextViews of a SuspendedOfferViewHolder from a source view by id and clears them
 * on unbind. Each lookup is required, so a layout missing any of these ids fails at construction
 * instead of leaving a field null.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class SuspendedOfferViewHolder_ViewBinding implements Unbinder {

    private SuspendedOfferViewHolder target;

    public SuspendedOfferViewHolder_ViewBinding(SuspendedOfferViewHolder target, View source) {
        this.target = target;

        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'mTxtSubTitle'", TextView.class);
        target.mTxtLink = Utils.findRequiredViewAsType(source, R.id.txtLink, "field 'mTxtLink'", TextView.class);
    }

    @Override
    public void unbind() {
        SuspendedOfferViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw rather than repeat
        // silently.
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtSubTitle = null;
        target.mTxtLink = null;
    }
}

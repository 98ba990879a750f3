/*
 * Wires the three heading views of a FeatureHeadingViewHolder from its item view, and clears them
 * again on unbind, following the ButterKnife Unbinder contract.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;

public class FeatureHeadingViewHolder_ViewBinding implements Unbinder {
    private FeatureHeadingViewHolder target;

    public FeatureHeadingViewHolder_ViewBinding(FeatureHeadingViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view has another type, so a
        // layout lacking any of these views fails here, at construction.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        target.mTxtSubtitle = Utils.findRequiredViewAsType(source, R.id.txtSubtitle, "field 'mTxtSubtitle'", TextView.class);
        target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'mTxtDescription'", TranslatableTextView.class);
    }

    @Override
    public void unbind() {
        FeatureHeadingViewHolder target = this.target;
        // A second unbind throws instead of doing nothing; target is nulled before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtSubtitle = null;
        target.mTxtDescription = null;
    }
}

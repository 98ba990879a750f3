/*
 * ButterKnife binding that wires SyndicatesInfoView's six @BindView fields to views found under
 * source, and unbind clears them. Each lookup is required and type-checked, and fails with the
 * quoted field name when the id is missing or has the wrong type.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

public class SyndicatesInfoView_ViewBinding implements Unbinder {

    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private SyndicatesInfoView target;

    public SyndicatesInfoView_ViewBinding(SyndicatesInfoView target, View source) {
        this.target = target;

        // ButterKnife.bind(this) in the view passes the view itself as source, so the ids are
        // searched among its inflated children.
        target.containerSyndicateTitle = Utils.findRequiredViewAsType(source, R.id.containerSyndicateTitle, "field 'containerSyndicateTitle'", FrameLayout.class);
        target.txtSyndicateGames = Utils.findRequiredViewAsType(source, R.id.txtSyndicateGames, "field 'txtSyndicateGames'", TextView.class);
        target.txtSyndicateShares = Utils.findRequiredViewAsType(source, R.id.txtSyndicateShares, "field 'txtSyndicateShares'", TextView.class);
        target.txtSyndicatePrice = Utils.findRequiredViewAsType(source, R.id.txtSyndicatePrice, "field 'txtSyndicatePrice'", TextView.class);
        target.txtSyndicateTickets = Utils.findRequiredViewAsType(source, R.id.txtSyndicateTickets, "field 'txtSyndicateTickets'", TextView.class);
        target.imgAction = Utils.findRequiredViewAsType(source, R.id.imgAction, "field 'imgAction'", ColoredImageView.class);
    }

    @Override
    public void unbind() {
        SyndicatesInfoView target = this.target;
        // Unbinding twice throws. The target reference is cleared before the fields, so the
        // binding no longer holds the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerSyndicateTitle = null;
        target.txtSyndicateGames = null;
        target.txtSyndicateShares = null;
        target.txtSyndicatePrice = null;
        target.txtSyndicateTickets = null;
        target.imgAction = null;
    }
}

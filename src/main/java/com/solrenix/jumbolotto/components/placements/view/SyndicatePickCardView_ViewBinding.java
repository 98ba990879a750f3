/*
 * Connects SyndicatePickCardView's fields to its child views. The constructor looks up each
 * required view by id under source and casts it to the field's type. unbind clears the target
 * reference and all seven fields. unbind can run only once; a second call throws because the
 * target is already null.
 */
package com.solrenix.jumbolotto.components.placements.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class SyndicatePickCardView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private SyndicatePickCardView target;

    @UiThread
    public SyndicatePickCardView_ViewBinding(SyndicatePickCardView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has another type; the
        // quoted field name appears in that error.
        target.mTxtOfferName = Utils.findRequiredViewAsType(source, R.id.txtOfferName, "field 'mTxtOfferName'", TextView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", ImageView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'mTxtPrice'", TextView.class);
        target.mTxtTicketDescriptionLine1 = Utils.findRequiredViewAsType(source, R.id.txtTicketDescriptionLine1, "field 'mTxtTicketDescriptionLine1'", TextView.class);
        target.mTxtTicketDescriptionLine2 = Utils.findRequiredViewAsType(source, R.id.txtTicketDescriptionLine2, "field 'mTxtTicketDescriptionLine2'", TextView.class);
        target.mTxtShareTotal = Utils.findRequiredViewAsType(source, R.id.txtShareTotal, "field 'mTxtShareTotal'", TextView.class);
        target.mTxtSharesTotalDesc = Utils.findRequiredViewAsType(source, R.id.txtSharesTotalDesc, "field 'mTxtSharesTotalDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyndicatePickCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails the check above.
        this.target = null;

        target.mTxtOfferName = null;
        target.mImgIcon = null;
        target.mTxtPrice = null;
        target.mTxtTicketDescriptionLine1 = null;
        target.mTxtTicketDescriptionLine2 = null;
        target.mTxtShareTotal = null;
        target.mTxtSharesTotalDesc = null;
    }
}

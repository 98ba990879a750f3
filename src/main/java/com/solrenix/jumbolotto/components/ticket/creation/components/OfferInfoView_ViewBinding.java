/*
 * Fills the name, game label, price and close icon fields of an OfferInfoView by looking each id
 * up in a source view; each lookup requires the view to exist and have the stated type. unbind
 * drops the target reference first and then clears all four fields, so a second call finds no
 * target and throws IllegalStateException.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

public class OfferInfoView_ViewBinding implements Unbinder {
    private OfferInfoView target;

    public OfferInfoView_ViewBinding(OfferInfoView target, View source) {
        this.target = target;

        target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.text_offer_name, "field 'txtOfferName'", TextView.class);
        target.txtGameLabel = Utils.findRequiredViewAsType(source, R.id.text_game_label, "field 'txtGameLabel'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'txtPrice'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imgClose'", ColoredImageView.class);
    }

    @Override
    public void unbind() {
        OfferInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtOfferName = null;
        target.txtGameLabel = null;
        target.txtPrice = null;
        target.imgClose = null;
    }
}

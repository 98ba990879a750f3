/*
 * Finds the name and description TextViews in the promotion row and assigns them to the holder.
 * unbind clears both fields and drops the holder reference.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class ReceiptPromotionViewHolder_ViewBinding implements Unbinder {
    private ReceiptPromotionViewHolder target;

    public ReceiptPromotionViewHolder_ViewBinding(ReceiptPromotionViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not a TextView, so a layout
        // change fails as soon as this binding is built.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptPromotionViewHolder target = this.target;
        // Throws on a second unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.txtDescription = null;

    }
}

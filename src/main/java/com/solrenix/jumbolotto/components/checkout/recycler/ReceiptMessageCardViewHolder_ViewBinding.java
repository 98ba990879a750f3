/*
 * Looks up the message TextView in the card view, assigns it to the holder, and clears that field
 * again on unbind.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class ReceiptMessageCardViewHolder_ViewBinding implements Unbinder {
    private ReceiptMessageCardViewHolder target;

    public ReceiptMessageCardViewHolder_ViewBinding(ReceiptMessageCardViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no txtMessage view or that view is not a TextView.
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptMessageCardViewHolder target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtMessage = null;

    }
}

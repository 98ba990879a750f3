/*
 * Binds FooterViewHolder's spacer, failing if R.id.joeSpace is missing. unbind clears mJoeSpace,
 * which is why the holder's deferred height update checks it for null. A second unbind throws.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class FooterViewHolder_ViewBinding implements Unbinder {
    private FooterViewHolder target;

    public FooterViewHolder_ViewBinding(FooterViewHolder target, View source) {
        this.target = target;

        target.mJoeSpace = Utils.findRequiredViewAsType(source, R.id.joeSpace, "field 'mJoeSpace'", Space.class);
    }

    @Override
    public void unbind() {
        FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mJoeSpace = null;
    }
}

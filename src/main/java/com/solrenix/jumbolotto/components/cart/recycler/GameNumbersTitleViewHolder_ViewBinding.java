/*
 * Looks up txtTitle as a HorizontalLabelTextView, failing if the layout lacks R.id.txtTitle or it
 * has another type. unbind nulls the field and throws if called again after the bindings were
 * already cleared.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

public class GameNumbersTitleViewHolder_ViewBinding implements Unbinder {
    private GameNumbersTitleViewHolder target;

    public GameNumbersTitleViewHolder_ViewBinding(GameNumbersTitleViewHolder target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", HorizontalLabelTextView.class);
    }

    @Override
    public void unbind() {
        GameNumbersTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.txtTitle = null;
    }
}

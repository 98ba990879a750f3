/*
 * Looks up the empty-state view for EmptyViewHolder, failing if R.id.emptyJoe is missing or has
 * another type. unbind clears the reference and throws if it is repeated.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.EmptyListJoeDesertView;

public class EmptyViewHolder_ViewBinding implements Unbinder {
    private EmptyViewHolder target;

    public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
        this.target = target;

        target.mEmptyListJoeDesertView = Utils.findRequiredViewAsType(source, R.id.emptyJoe, "field 'mEmptyListJoeDesertView'", EmptyListJoeDesertView.class);
    }

    @Override
    public void unbind() {
        EmptyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mEmptyListJoeDesertView = null;
    }
}

/*
 * ButterKnife binder for FavouriteOrderViewHolder. The constructor looks up the card view in the
 * source view and stores it in the holder, and unbind clears it again.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ticket.FavouriteTicketCardView;

public class FavouriteOrderViewHolder_ViewBinding implements Unbinder {
    private FavouriteOrderViewHolder target;

    public FavouriteOrderViewHolder_ViewBinding(FavouriteOrderViewHolder target, View source) {
        this.target = target;

        target.mCardView = Utils.findRequiredViewAsType(source, R.id.favouriteTicketCardView, "field 'mCardView'", FavouriteTicketCardView.class);
    }

    @Override
    public void unbind() {
        FavouriteOrderViewHolder target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardView = null;
    }
}

/*
 * ButterKnife binder that looks up the empty-list view by id and assigns it to the holder's field,
 * then sets that field back to null on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.EmptyListFavouritesView;

public class FavouritesEmptyListViewHolder_ViewBinding implements Unbinder {
    private FavouritesEmptyListViewHolder target;

    public FavouritesEmptyListViewHolder_ViewBinding(FavouritesEmptyListViewHolder target, View source) {
        this.target = target;

        // Fails immediately if the layout has no view with this id or if the view is not an
        // EmptyListFavouritesView.
        target.mEmptyListFavouritesView = Utils.findRequiredViewAsType(source, R.id.emptyJoeSurfView, "field 'mEmptyListFavouritesView'", EmptyListFavouritesView.class);
    }

    @Override
    public void unbind() {
        FavouritesEmptyListViewHolder target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyListFavouritesView = null;
    }
}

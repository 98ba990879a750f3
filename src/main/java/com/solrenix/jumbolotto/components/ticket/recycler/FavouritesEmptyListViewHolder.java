/*
 * Row shown when the favourites list is empty. It forwards the embedded view's action to an
 * optional Listener, and a factory lets the recycler build holders that all share one listener.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.EmptyListFavouritesView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class FavouritesEmptyListViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.list_item_favourite_tickets_empty_creation;

    @BindView(R.id.emptyJoeSurfView)
    EmptyListFavouritesView mEmptyListFavouritesView;

    public FavouritesEmptyListViewHolder(View itemView, final Listener listener) {
        super(itemView);

        // The bound view is used straight after super(itemView), so its binding must be complete
        // by then.
        mEmptyListFavouritesView.setListener(() -> {
            // Null is checked at click time, so a holder built without a listener simply ignores
            // the action.
            if (listener != null) {
                listener.onAction();
            }
        });
    }

    public static ViewTypes.ViewHolderFactory<FavouritesEmptyListViewHolder> factory(Listener listener) {
        return new ViewTypes.ViewHolderFactory<FavouritesEmptyListViewHolder>() {
            @Override
            protected FavouritesEmptyListViewHolder createHolder(View view) {
                return new FavouritesEmptyListViewHolder(view, listener);
            }
        };
    }

    public interface Listener {

        void onAction();
    }
}

/*
 * Row holder whose layout contains an EmptyListFavouritesView; the constructor finds that view and
 * attaches an action callback that checks the holder's FavouritesListener. The static factory
 * captures one listener and passes it to every holder it creates, so all rows made by one factory
 * share it.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.EmptyListFavouritesView;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * Displays when the customer is not logged in.
 */
public class FavouritesUnauthenticatedViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = R.layout.list_item_favourite_tickets_unauthenticated;

    /**
     * The user listener
     */
    FavouritesListener listener;

    public FavouritesUnauthenticatedViewHolder(View itemView, FavouritesListener listener) {
        super(itemView);
        this.listener = listener;
        // The layout must contain R.id.emptyJoeSurfView as an EmptyListFavouritesView, otherwise
        // findViewById yields null and the setListener call below throws.
        EmptyListFavouritesView favouritesView = itemView.findViewById(R.id.emptyJoeSurfView);
        favouritesView.setListener(new EmptyListFavouritesView.ActionListener() {
            @Override
            public void onAction() {
                // Reads the holder's field at click time rather than the constructor argument, so
                // the null check reflects the field's value at that moment.
                if (FavouritesUnauthenticatedViewHolder.this.listener != null) {
                }
            }
        });
    }

    public static ViewTypes.ViewHolderFactory<FavouritesUnauthenticatedViewHolder> factory(final FavouritesListener listener) {
        return new ViewTypes.ViewHolderFactory<FavouritesUnauthenticatedViewHolder>() {
            @Override
            protected FavouritesUnauthenticatedViewHolder createHolder(View itemView) {
                return new FavouritesUnauthenticatedViewHolder(itemView, listener);
            }
        };
    }

    public interface FavouritesListener {

    }
}

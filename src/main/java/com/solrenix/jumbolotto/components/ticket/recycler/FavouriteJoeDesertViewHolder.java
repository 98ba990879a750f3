/*
 * Recycler row for the empty favourites state, built around one EmptyListJoeDesertView. The
 * constructor wires the view's action click to the listener passed in through the create factory.
 * bind only decides whether that action button is shown.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.EmptyListJoeDesertView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class FavouriteJoeDesertViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.list_item_favourite_tickets_empty;

    @BindView(R.id.emptyJoe)
    EmptyListJoeDesertView mEmptyListJoeDesertView;

    /*package*/ final OnJoeActionListener listener;

    public FavouriteJoeDesertViewHolder(View itemView, OnJoeActionListener requestByLotteryListener) {
        super(itemView);
        this.listener = requestByLotteryListener;
        // Wired once per holder rather than in bind, since the listener field is final. The null
        // check lets a holder exist without a listener, in which case action clicks do nothing.
        this.mEmptyListJoeDesertView.setListener(new EmptyListJoeDesertView.ActionListener() {
            @Override
            public void onActionClicked() {
                if (FavouriteJoeDesertViewHolder.this.listener != null) {
                    FavouriteJoeDesertViewHolder.this.listener.onActionClicked();
                }
            }

            @Override
            public void onClearFiltersClicked() {
            }
        });
    }

    public static ViewTypes.ViewHolderFactory<FavouriteJoeDesertViewHolder> create(@NonNull OnJoeActionListener listener) {
        return new ViewTypes.ViewHolderFactory<FavouriteJoeDesertViewHolder>() {
            @Override
            protected FavouriteJoeDesertViewHolder createHolder(@NonNull View itemView) {
                return new FavouriteJoeDesertViewHolder(itemView, listener);
            }
        };
    }

    public void bind(FavouriteJoeDesertItem item) {
        // selected true shows the button; false uses GONE, which also removes the button from the
        // layout rather than only hiding it.
        this.mEmptyListJoeDesertView.setActionButtonVisibility(item.selected ? View.VISIBLE : View.GONE);
    }

    public interface OnJoeActionListener {

        void onActionClicked();
    }

}

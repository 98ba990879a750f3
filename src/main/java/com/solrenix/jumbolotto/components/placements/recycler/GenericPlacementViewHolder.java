/*
 * Holds one generic placement row. The inflated item view must itself be a GenericPlacementView;
 * the constructor casts it once and wires it to the listener. factory returns a creator that
 * builds every holder with that same listener.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.placements.GenericPlacementView;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class GenericPlacementViewHolder extends RecyclerView.ViewHolder {

    /**
     * The layout resource id also serves as the view type id.
     */
    public static final int VIEW_TYPE = R.layout.view_holder_generic_placement;

    /**
     * Null until GenericPlacementItem binds a placement; after that it holds the campaign id last
     * bound.
     */
    @Nullable
    Integer placementId;

    final GenericPlacementView view;

    GenericPlacementViewHolder(View itemView, GenericPlacementView.GenericPlacementListener listener) {
        super(itemView);
        // Throws ClassCastException if the layout root is not a GenericPlacementView.
        view = (GenericPlacementView) itemView;
        view.setOnActionClickListener(listener);
    }

    public static ViewTypes.ViewHolderFactory<GenericPlacementViewHolder> factory(GenericPlacementView.GenericPlacementListener listener) {
        return new ViewTypes.ViewHolderFactory<GenericPlacementViewHolder>() {
            @Override
            protected GenericPlacementViewHolder createHolder(View view) {
                return new GenericPlacementViewHolder(view, listener);
            }
        };
    }

}

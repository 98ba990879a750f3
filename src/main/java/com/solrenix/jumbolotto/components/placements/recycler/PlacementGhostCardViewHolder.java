/*
 * Holds one ghost-card row. The constructor binds the view binding to the item view and sets the
 * listener on its ghost card view. factory returns a creator that passes the same listener to
 * every holder. NativeDrawItem fills placementId and the card's contents on bind.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.databinding.PlacementGhostCardViewBinding;
import com.solrenix.jumbolotto.ui.placements.PlacementGhostCardView;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class PlacementGhostCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * The layout resource id also serves as the view type id.
     */
    public static final int VIEW_TYPE = R.layout.view_holder_placement_ghost_card;

    /**
     * Null until an item binds; after that it holds the campaign id last bound.
     */
    @Nullable
    Integer placementId;

    final PlacementGhostCardViewBinding ghostCard;

    PlacementGhostCardViewHolder(View view, GhostCardListener listener) {
        super(view);
        ghostCard = PlacementGhostCardViewBinding.bind(view);
        ghostCard.ghostCardView.setListener(listener);
    }

    /**
     * Adds no methods, so implementing it means implementing the ghost card view's listener.
     */
    public interface GhostCardListener extends PlacementGhostCardView.PlacementGhostCardListener {

    }

    public static ViewTypes.ViewHolderFactory<PlacementGhostCardViewHolder> factory(GhostCardListener listener) {
        return new ViewTypes.ViewHolderFactory<PlacementGhostCardViewHolder>() {
            @Override
            protected PlacementGhostCardViewHolder createHolder(View view) {
                return new PlacementGhostCardViewHolder(view, listener);
            }
        };
    }

}

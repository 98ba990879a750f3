/*
 * Wraps a generic placement as a recycler list item. When the item is bound, the base class casts
 * the stored placement to Placement.Generic, and bindPlacement records its campaign id on the
 * holder. It then hands that id, the placement config and the product source to the holder's view.
 * Identity and content checks for diffing go to shared helper functions that receive both items.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import androidx.annotation.Nullable;

import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.services.dto.recommend.Placement;

public class GenericPlacementItem extends PlacementItem<GenericPlacementItem, GenericPlacementViewHolder, Placement.Generic> {

    public GenericPlacementItem(@Nullable Integer stableId, Placement placement, ProductSource source) {
        super(GenericPlacementViewHolder.class, stableId, placement, source);
    }

    @Override
    public boolean isSameContent(GenericPlacementItem newItem) {
        return PlacementItemDiffKt.areContentsTheSame(this, newItem);
    }

    @Override
    public boolean isSameItem(GenericPlacementItem newItem) {
        return PlacementItemDiffKt.areItemsTheSame(this, newItem);
    }

    @Override
    protected void bindPlacement(GenericPlacementViewHolder holder, Placement.Generic placement, ProductSource source) {
        // Kept on the holder after binding, so the campaign a recycled row last showed can be read
        // from the holder alone.
        holder.placementId = placement.getCampaignId();
        holder.view.bind(placement.getCampaignId(), placement.getConfig(), source);
    }
}

/*
 * List entry for a fast-play placement shown in a ghost card. It builds on PlacementItem with a
 * stable id and a product source, and it delegates diffing to PlacementGroupDiffKt. On bind it
 * stores the campaign id on the holder, then binds the placement into the ghost card view.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.services.dto.recommend.Placement;

public class FastPlayItem extends PlacementItem<FastPlayItem, PlacementGhostCardViewHolder, Placement.FastPlay> {

    public FastPlayItem(Integer stableId, Placement.FastPlay placement, ProductSource productSource) {
        super(PlacementGhostCardViewHolder.class, stableId, placement, productSource);
    }

    @Override
    public boolean isSameContent(FastPlayItem other) {
        return PlacementGroupDiffKt.areContentsTheSame(this, other);
    }

    @Override
    public boolean isSameItem(FastPlayItem other) {
        return PlacementGroupDiffKt.areItemsTheSame(this, other);
    }

    @Override
    protected void bindPlacement(PlacementGhostCardViewHolder placementViewHolder, Placement.FastPlay placement, ProductSource productSource) {
        // Written on every bind, so a recycled holder always carries the id of the placement it
        // currently shows.
        placementViewHolder.placementId = placement.getCampaignId();
        placementViewHolder.ghostCard.ghostCardView.bindFastPlay(placement);
    }
}

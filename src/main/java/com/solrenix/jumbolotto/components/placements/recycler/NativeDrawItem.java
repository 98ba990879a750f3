/*
 * Wraps a native-draw placement as a list item shown in a ghost-card holder. On bind it stores the
 * campaign id on the holder and passes the whole placement to the ghost card view. Identity and
 * content checks for diffing go to shared helper functions.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import androidx.annotation.Nullable;

import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.services.dto.recommend.Placement;

public class NativeDrawItem extends PlacementItem<NativeDrawItem, PlacementGhostCardViewHolder, Placement.NativeDraw> {

    /**
     * Protected, so PlacementItem.create, which is in the same package, can build it.
     */
    protected NativeDrawItem(@Nullable Integer stableId, Placement placement, ProductSource source) {
        super(PlacementGhostCardViewHolder.class, stableId, placement, source);
    }

    @Override
    public boolean isSameContent(NativeDrawItem newItem) {
        return PlacementSectionDiffKt.areContentsTheSame(this, newItem);
    }

    @Override
    public boolean isSameItem(NativeDrawItem newItem) {
        return PlacementSectionDiffKt.areItemsTheSame(this, newItem);
    }

    @Override
    protected void bindPlacement(PlacementGhostCardViewHolder holder, Placement.NativeDraw placement, ProductSource source) {
        holder.placementId = placement.getCampaignId();
        holder.ghostCard.ghostCardView.bindNativeDraw(placement);
    }

}

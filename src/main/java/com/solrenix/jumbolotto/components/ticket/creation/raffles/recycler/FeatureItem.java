/*
 * Row model for one FeatureDTO and its index, shown by FeatureViewHolder. Identity and content
 * checks both go through ChecklistDiffCallback, and bind passes the whole item to bindFeature so
 * the holder reads feature and index itself.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.services.dto.productoffer.raffle.FeatureDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class FeatureItem extends DisplayItem<FeatureViewHolder> implements DiffItem<FeatureItem> {
    final String itemId;
    final FeatureDTO feature;
    /**
     * Position given by the caller and stored as is, with no range check.
     */
    final int index;

    public FeatureItem(String itemId, FeatureDTO feature, int index) {
        super(FeatureViewHolder.class);
        this.itemId = itemId;
        this.feature = feature;
        this.index = index;
    }

    @Override
    public boolean isSameContent(FeatureItem item) {
        return ChecklistDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(FeatureItem item) {
        return ChecklistDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(FeatureViewHolder vh) {
        vh.bindFeature(this);
    }
}

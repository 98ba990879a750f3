/*
 * Describes one row of the feature-override list. The row is either a single AppFeature or, when
 * overrideAll is true, the global override switch. It also carries the SegmentManager that the
 * holder calls when the row is tapped. Diffing delegates to the DeveloperFlagDiffKt helpers.
 */
package com.solrenix.jumbolotto.components.developer.recycler;

import app.display.diff.DiffItem;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class SuppressedFeatureDisplayItem extends DisplayItem<SuppressedFeatureViewHolder> implements DiffItem<SuppressedFeatureDisplayItem> {
    final AppFeature feature;
    /**
     * When true, the holder never reads feature. Every branch that checks this flag uses the
     * global override instead.
     */
    final boolean overrideAll;
    final SegmentManager segmentManager;

    public SuppressedFeatureDisplayItem(AppFeature feature, boolean overrideAll, SegmentManager segmentManager) {
        super(SuppressedFeatureViewHolder.class);
        this.feature = feature;
        this.overrideAll = overrideAll;
        this.segmentManager = segmentManager;
    }

    @Override
    public boolean isSameContent(SuppressedFeatureDisplayItem item) {
        return DeveloperFlagDiffKt.areContentsTheSame(this, item);
    }

    @Override
    public boolean isSameItem(SuppressedFeatureDisplayItem item) {
        return DeveloperFlagDiffKt.areItemsTheSame(this, item);
    }

    @Override
    public void bind(SuppressedFeatureViewHolder holder) {
        holder.bindItem(this);
    }
}

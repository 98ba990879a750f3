/*
 * List item for a blank gap whose height comes from a dimension resource and whose optional fill
 * is a colour int, bound by SpacingViewHolder; comparisons go through ColorItemComparisonsKt.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.R;
import app.display.diff.DiffItem;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class SpacingDisplayItem extends DisplayItem<SpacingViewHolder> implements DiffItem<SpacingDisplayItem> {

    final String label;

    @DimenRes final int heightRes;
    /**
     * A value of 0 means no background, and because a fully transparent colour also equals 0, the
     * two cannot be told apart.
     */
    @ColorInt final int backgroundColor;

    /**
     * Defaults: R.dimen.defaultSpacing height and no background.
     */
    public SpacingDisplayItem(String label) {
        this(label, R.dimen.defaultSpacing, 0);
    }

    @Override
    public boolean isSameContent(@NonNull SpacingDisplayItem other) {
        return ColorItemComparisonsKt.areContentsSame(this, other);
    }

    @Override
    public boolean isSameItem(@NonNull SpacingDisplayItem other) {
        return ColorItemComparisonsKt.areItemsSame(this, other);
    }

    @Override
    public void bind(SpacingViewHolder holder) {
        holder.bind(this);
    }

    public SpacingDisplayItem(String label, @DimenRes int heightRes) {
        // Passes 0 as the colour, so the gap has no background.
        this(label, heightRes, 0);
    }

    public SpacingDisplayItem(String label, @DimenRes int heightRes, @ColorInt int backgroundColor) {
        super(SpacingViewHolder.class);
        this.label = label;
        this.heightRes = heightRes;
        this.backgroundColor = backgroundColor;
    }
}

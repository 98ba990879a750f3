/*
 * List item describing an icon, its share of the row width and a rotation, which IconViewHolder
 * renders through bind(). The constructors chain down to the four-argument one, with defaults of
 * full width and no rotation.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import androidx.annotation.NonNull;

import app.display.diff.DiffItem;

import com.solrenix.util.misc.DrawableResolvable;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class IconDisplayItem extends DisplayItem<IconViewHolder> implements DiffItem<IconDisplayItem> {

    final String label;
    final DrawableResolvable icon;
    final double guidelinePercent;
    final int rotation;

    public IconDisplayItem(String label, DrawableResolvable icon) {
        this(label, icon, 1.0);
    }

    @Override
    public boolean isSameContent(@NonNull IconDisplayItem other) {
        return ItemDiffKt.areContentsTheSame(this, other);
    }

    @Override
    public boolean isSameItem(@NonNull IconDisplayItem other) {
        return ItemDiffKt.areItemsTheSame(this, other);
    }

    @Override
    public void bind(IconViewHolder holder) {
        holder.bind(this);
    }

    /**
     * @param guidelinePercent how wide to make the icon. 1.0 means fill the victinity. 0.5 means half.
     */
    public IconDisplayItem(String label, DrawableResolvable icon, double guidelinePercent) {
        this(label, icon, guidelinePercent, 0);
    }

    public IconDisplayItem(String label, DrawableResolvable icon, double guidelinePercent, int rotation) {
        super(IconViewHolder.class);
        this.label = label;
        this.icon = icon;
        // Out-of-range values are clamped, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0, so the
        // holder's guideline maths always stays within 0..1.
        this.guidelinePercent = androidx.core.math.MathUtils.clamp(guidelinePercent, 0.0d, 1.0d);
        this.rotation = rotation;
    }
}

/*
 * Bundles spacing, background, text colour and gravity so one style can be applied to different
 * Views. The concrete class comes from DisplayItemDesignValue.DisplayItemDesignBuilder. apply pads
 * every view, but sets text colour and gravity only on TextViews, and only when those values are
 * non-null.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solrenix.util.misc.Resolvable;

/**
 * Facilitates sharing common view settings between different kinds of {@link android.view.View}s
 */
public abstract class DisplayItemStyle {

    /**
     * Differs from a fresh builder only in using DisplayItemSpacing.DEFAULTS instead of NONE.
     */
    public static final DisplayItemStyle DEFAULT = DisplayItemStyle.builder()
            .setSpacing(DisplayItemSpacing.DEFAULTS)
            .build();

    public static Builder builder() {
        // Spacing is preset to NONE so apply always has a non-null spacing, even when the caller
        // never sets one.
        return new DisplayItemDesignValue.DisplayItemDesignBuilder()
                .setSpacing(DisplayItemSpacing.NONE);
    }

    public abstract DisplayItemSpacing getSpacing();

    public abstract Resolvable getBackground();

    public abstract Resolvable getTextColor();

    /**
     * @return Android gravity constant, or null if no gravity is set
     * @see android.view.Gravity
     */
    @Nullable
    public abstract Integer getGravity();

    public void apply(View view) {
        // Each Resolvable needs a context to produce its value, so without one nothing is applied,
        // not even padding.
        if (view.getContext() == null) {
            return;
        }
        getSpacing().applyPadding(view);
        if (getBackground() != null) {
            view.setBackgroundColor(getBackground().resolve(view.getContext()));
        }

        // Views that are not TextViews keep their own text colour and gravity.
        if (getTextColor() != null && view instanceof TextView) {
            ((TextView) view).setTextColor(getTextColor().resolve(view.getContext()));
        }

        if(getGravity() != null  && view instanceof TextView) {
            ((TextView)view).setGravity(getGravity());
        }
    }


    public static abstract class Builder {
        public abstract Builder setSpacing(DisplayItemSpacing spacing);
        public abstract Builder setBackground(Resolvable resolvable);
        public abstract DisplayItemStyle build();
    }
}

/*
 * Reads the navigation bar's background and selected-item colours from the theme once, together
 * with the screen density, and builds drawables, colour lists and elevation from them. from needs
 * a themed Context, and the TypedArray is recycled in finally even if reading throws. Each getter
 * builds a new object on every call.
 */
package com.solrenix.jumbolottolibrary.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.solrenix.jumbolottolibrary.R;

/**
 * Colours of the navigation bar from the theme: the background is styledBackgroundColor and the
 * selected item takes colorPrimary.
 */
public final class NavBarStyler {
    private static final int UNSELECTED_ITEM_COLOR = 0xFF9E9E9E;
    private static final int BORDER_COLOR = 0x1F000000;

    private final float density;
    private final int backgroundColor;
    private final int selectedItemColor;

    private NavBarStyler(float density, int backgroundColor, int selectedItemColor) {
        this.density = density;
        this.backgroundColor = backgroundColor;
        this.selectedItemColor = selectedItemColor;
    }

    public static NavBarStyler from(Context context) {
        // Position in the attribute array sets the getColor index: 0 is the background with white
        // as the fallback, and 1 is colorPrimary with black as the fallback.
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.styledBackgroundColor, R.attr.colorPrimary});
        try {
            return new NavBarStyler(context.getResources().getDisplayMetrics().density,
                    a.getColor(0, Color.WHITE), a.getColor(1, Color.BLACK));
        } finally {
            a.recycle();
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The background with a thin border line around it.
     */
    public Drawable getBorderBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        // The border is the density rounded to whole pixels, with a floor of 1. Density 2.625
        // gives 3 px; density 0.4 rounds to 0 and is raised to 1.
        drawable.setStroke(Math.max(1, Math.round(density)), BORDER_COLOR);
        return drawable;
    }

    /**
     * A ColorStateList takes the first state set that matches. The empty set matches every state,
     * so it must come after state_selected; in the other order every item would be grey.
     */
    public ColorStateList getItemColors() {
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{selectedItemColor, UNSELECTED_ITEM_COLOR});
    }

    /**
     * Lifts the bar above the content it overlaps.
     */
    public void applyTo(View navBar) {
        // Elevation is 8 dp, which is 24 px at density 3.
        navBar.setElevation(density * 8f);
    }
}

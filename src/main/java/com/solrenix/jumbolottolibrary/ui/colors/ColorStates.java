/*
 * Builds ColorStateLists from a base color and a disabled color, with an option to add pressed and
 * focused variants tinted by the theme's stateOverlayColor. createColorStateList fills parallel
 * state and color arrays in match order. blendThemeColor reads the overlay through getThemeColor
 * and composites it over a given color.
 */
package com.solrenix.jumbolottolibrary.ui.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;

import com.solrenix.jumbolottolibrary.R;

public final class ColorStates {

    /**
     * A negated attribute means "not in that state", so this set matches a view that is focused
     * but not enabled.
     */
    private static final int[] DISABLED_FOCUSED_STATES = {-android.R.attr.state_enabled, android.R.attr.state_focused};
    private static final int[] DISABLED_STATES = {-android.R.attr.state_enabled};
    private static final int[] PRESSED_STATES = {android.R.attr.state_pressed};
    private static final int[] FOCUSED_STATES = {android.R.attr.state_focused};
    /**
     * An empty set matches every state, so it must stay the last entry or it would hide every
     * entry after it.
     */
    private static final int[] DEFAULT_STATES = new int[0];

    public static ColorStateList createColorStateList(Context context, @ColorInt int color, @ColorInt int disabled, boolean simple) {
        int[][] states;
        int[] colors;
        int i = 0;
        // ColorStateList uses the first entry that matches, so the entries run from most to least
        // specific. Simple mode gives 2 entries: disabled, then default. Otherwise there are 5:
        // disabled-focused, disabled, pressed, focused, default.
        states = new int[simple ? 2 : 5][];
        colors = new int[simple ? 2 : 5];
        if (!simple) {
            states[i] = DISABLED_FOCUSED_STATES;
            colors[i] = blendThemeColor(context, disabled);
            i++;
        }
        states[i] = DISABLED_STATES;
        colors[i] = disabled;
        i++;
        if (!simple) {
            // only use pressed and focused for complex
            @ColorInt int blendedPressedColor = blendThemeColor(context, color);
            states[i] = PRESSED_STATES;
            colors[i] = blendedPressedColor;
            i++;

            states[i] = FOCUSED_STATES;
            colors[i] = blendedPressedColor;
            i++;
        }
        states[i] = DEFAULT_STATES;
        colors[i] = color;

        return new ColorStateList(states, colors);
    }

    @ColorInt
    private static int blendThemeColor(Context context, @ColorInt int color) {
        // The theme overlay is drawn on top of color, so a fully transparent overlay leaves color
        // unchanged.
        return androidx.core.graphics.ColorUtils.compositeColors(getThemeColor(context, R.attr.stateOverlayColor), color);
    }

    @ColorInt
    private static int getThemeColor(Context context, @AttrRes int attribute) {
        TypedArray ta = context.obtainStyledAttributes(null, new int[] {attribute});
        try {
            // A missing attribute yields 0, which is transparent. The finally block recycles the
            // array even when reading throws.
            return ta.getColor(0, 0);
        } finally {
            ta.recycle();
        }
    }
}

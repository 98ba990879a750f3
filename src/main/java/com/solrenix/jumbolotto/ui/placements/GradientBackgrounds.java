/*
 * Turns a BackgroundGradient into a drawable. A null gradient yields plain white; otherwise the
 * result is a two-colour linear GradientDrawable running from the start colour to the end colour
 * along the mapped orientation.
 */
package com.solrenix.jumbolotto.ui.placements;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.solrenix.services.dto.recommend.BackgroundGradient;

public class GradientBackgrounds {
    private static GradientDrawable.Orientation toGradientOrientation(BackgroundGradient.Orientation orientation) {
        switch (orientation) {
            case LeftRight:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case TopBottom:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case TopLeftBottomRight:
                return GradientDrawable.Orientation.TL_BR;
            case TopRightBotomLeft:
                return GradientDrawable.Orientation.TR_BL;
        }
        // Reached only for an enum value that the switch does not list; a null orientation fails
        // earlier, with a NullPointerException at the switch.
        throw new IllegalArgumentException("Unhandled orientation " + orientation.name());
    }

    public static Drawable createBackground(BackgroundGradient gradient) {
        if (gradient == null) {
            return new ColorDrawable(Color.WHITE);
        }
        GradientDrawable.Orientation orientation = toGradientOrientation(gradient.getOrientationType());
        // The start colour comes first, so it sits at the origin edge, for example the left edge
        // for LEFT_RIGHT.
        int[] colors = {gradient.getStartColor(), gradient.getEndColor()};
        return new GradientDrawable(orientation, colors);
    }
}

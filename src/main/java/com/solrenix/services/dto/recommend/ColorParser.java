/*
 * Turns a colour string into an Android colour int, and falls back to the caller's default when
 * the string is null or Color.parseColor throws on it.
 */
package com.solrenix.services.dto.recommend;

import android.graphics.Color;

public final class ColorParser {
    public static final int parseColorOrDefault(String colorString, int defaultColor) {
        // Starting from the default means a null input and a failed parse both return it.
        int color = defaultColor;
        try {
            if (colorString != null) {
                color = Color.parseColor(colorString);
            }
        } catch (Exception ignored) {
            // invalid color strings fall back to the default
        }
        return color;
    }

    /**
     * Same as parseColorOrDefault.
     */
    public static int parseOrDefault(String colorString, int defaultColor) {
        return parseColorOrDefault(colorString, defaultColor);
    }
}

package com.solrenix.util.misc;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Factories for {@link Resolvable} colours.
 */
public final class Resolvables {

    private Resolvables() {
    }

    /**
     * A colour resource, resolved against the context's theme.
     */
    public static Resolvable colorRes(@ColorRes int colorRes) {
        return context -> ContextCompat.getColor(context, colorRes);
    }

    /**
     * A fixed colour.
     */
    public static Resolvable colorInt(@ColorInt int color) {
        return context -> color;
    }
}

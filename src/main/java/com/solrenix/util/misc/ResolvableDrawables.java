package com.solrenix.util.misc;

import androidx.annotation.DrawableRes;

/**
 * Factories for {@link DrawableResolvable}s.
 */
public final class ResolvableDrawables {

    private ResolvableDrawables() {
    }

    /**
     * A drawable resource, shown in its own colours.
     */
    public static DrawableResolvable ofColor(@DrawableRes int drawableRes) {
        return new DrawableResource(drawableRes);
    }
}

/*
 * Holds one shared teal background gradient that runs from top-left to bottom-right between two
 * fixed colours, for play display items.
 */
package com.solrenix.jumbolotto.components.play.displayitems;

import com.solrenix.services.dto.recommend.BackgroundGradient;

public final class PlayTealGradient
{
    /**
     * Built once when the class loads and returned as the same instance on every call.
     */
    private static final BackgroundGradient gradient = BackgroundGradient
            .create(BackgroundGradient.Orientation.TopLeftBottomRight, "#1E6A87", "#2291BB");

    /**
     * @return The teal gradient.
     */
    public static final BackgroundGradient getGradient()
    {
        return gradient;
    }
}

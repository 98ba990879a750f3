/*
 * Holds a draw duration that is either a numeric count or autoplay.
 */
package com.solrenix.services.dto;

import java.io.Serializable;

public abstract class DrawDuration implements Serializable {

    public abstract Type getType();

    public abstract Integer getNumericValue();

    public static DrawDuration createNumeric(int value) {
        return new AutoValue_DrawDuration(Type.Numeric, value);
    }

    public static DrawDuration createAutoplay() {
        // Autoplay passes null as the numeric value, so check getType before reading
        // getNumericValue.
        return new AutoValue_DrawDuration(Type.Autoplay, null);
    }

    @SuppressWarnings("UnusedDeclaration")
    public enum Type {
        Numeric,
        Autoplay
    }
}

package com.solrenix.util.misc;

import androidx.annotation.Nullable;

/**
 * Casts that give null instead of failing.
 */
public final class SafeCasts {

    private SafeCasts() {
    }

    /**
     * {@code value} as a {@code type}, or null when it is null or not a {@code type}.
     */
    @Nullable
    public static <T> T cast(Class<T> type, @Nullable Object value) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}

package com.solrenix.util.misc;

import androidx.annotation.Nullable;

/**
 * Null-safe equality.
 */
public final class Equality {

    private Equality() {
    }

    /**
     * True when both are null or {@code a.equals(b)}.
     */
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        return ObjectUtils.equal(a, b);
    }
}

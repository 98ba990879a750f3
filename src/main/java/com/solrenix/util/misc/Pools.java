package com.solrenix.util.misc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

/**
 * Helpers for androidx object pools.
 */
public final class Pools {

    private Pools() {
    }

    /**
     * A pool holding up to {@code size} objects (at least one), filled with the objects still held
     * by {@code pool}; objects beyond the new size are dropped.
     */
    @NonNull
    public static <T> Pool<T> prefilledPool(@Nullable Pool<T> pool, int size) {
        SimplePool<T> result = new SimplePool<>(Math.max(1, size));
        if (pool != null) {
            T item;
            while ((item = pool.acquire()) != null) {
                if (!result.release(item)) {
                    break;
                }
            }
        }
        return result;
    }
}

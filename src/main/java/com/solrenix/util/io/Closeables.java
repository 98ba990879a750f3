package com.solrenix.util.io;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helpers for {@link Closeable}s.
 */
public final class Closeables {

    private Closeables() {
    }

    /**
     * Closes {@code closeable} if it is not null, ignoring any {@link IOException} from closing.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}

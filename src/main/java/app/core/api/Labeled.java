package app.core.api;

import androidx.annotation.Nullable;

/**
 * Something, usually a screen, with a human readable label (used e.g. as the tracked screen name).
 */
public interface Labeled {
    @Nullable
    String getLabel();
}

package com.solrenix.jumbolottolibrary.utils.async;

import bolts.Continuation;

import timber.log.Timber;

public class TaskUtils {

    /**
     * Logs only failed tasks; a null description is logged as an empty string and the continuation
     * returns null.
     */
    public static <T> Continuation<T, Void> logError(final String tag, final String description) {
        return task -> {
            if (task.z()) {
                (tag != null ? Timber.tag(tag) : Timber.asTree()).e(task.u(), description == null ? "" : description);
            }
            return null;
        };
    }

}

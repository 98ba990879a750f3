/*
 * Builds a Bolts continuation that logs a faulted task's error through Timber, tagged when a tag
 * is given, and always returns null.
 */
package com.solrenix.jumbolottolibrary.utils.async;

import bolts.Continuation;

import timber.log.Timber;

public class TaskUtils {

    public static <T> Continuation<T, Void> logError(final String tag, final String description) {
        return task -> {
            if (task.isFaulted()) {
                (tag != null ? Timber.tag(tag) : Timber.asTree()).e(task.getError(), description == null ? "" : description);
            }
            return null;
        };
    }

}

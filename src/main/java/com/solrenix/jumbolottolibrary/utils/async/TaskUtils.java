package com.solrenix.jumbolottolibrary.utils.async;

import bolts.Continuation;

import n.a.a;

public class TaskUtils {

    /**
     * Logs only failed tasks; a null description is logged as an empty string and the continuation
     * returns null.
     */
    public static <T> Continuation<T, Void> logError(final String tag, final String description) {
        return task -> {
            if (task.z()) {
                (tag != null ? a.h(tag) : a.a()).e(task.u(), description == null ? "" : description);
            }
            return null;
        };
    }

}

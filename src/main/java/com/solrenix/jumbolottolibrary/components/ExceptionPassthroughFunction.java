/*
 * Identity mapping over Exception, kept as a single shared instance. InAppNotificationManager
 * passes it to LiveDataTaskUtils.toLiveData so task errors reach the LiveData unchanged.
 */
package com.solrenix.jumbolottolibrary.components;

import androidx.arch.core.util.Function;

public final class ExceptionPassthroughFunction implements Function<Exception, Exception> {
    public static final ExceptionPassthroughFunction INSTANCE = new ExceptionPassthroughFunction();

    private ExceptionPassthroughFunction() {
    }

    @Override // Function
    public final Exception apply(Exception exception) {
        return exception;
    }
}

package com.solrenix.jumbolottolibrary.utils.async.lifecycle;

import bolts.Continuation;
import bolts.Task;

public abstract class ResultOrError<T, E> {
    public static <T, E> ResultOrError<T, E> error(E error) {
        return new AutoValue_ResultOrError(false, null, error);
    }

    public static <T, E> ResultOrError<T, E> result(T result) {
        return new AutoValue_ResultOrError(true, result, null);
    }

    /**
     * Always yields a ResultOrError, unlike setLiveDataResult, which can skip writing. error()
     * keeps whatever task.getError() returns, null included, because the constructor does no null check.
     */
    public static <T> Continuation<T, ResultOrError<T, Exception>> toResultOrError() {
        return new Continuation<T, ResultOrError<T, Exception>>() {
            public ResultOrError<T, Exception> then(Task<T> task) {
                return (task.isFaulted() || task.isCancelled()) ? ResultOrError.error(task.getError()) : ResultOrError.result(task.getResult());
            }
        };
    }

    public abstract E getError();

    public abstract T getResult();

    public abstract boolean isResultType();
}

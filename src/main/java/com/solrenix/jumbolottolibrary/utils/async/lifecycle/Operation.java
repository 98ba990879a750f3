/*
 * Holds an action's status and value. working and error always carry a null value, and success
 * carries the given value. Each factory builds an AutoValue_Operation.
 */
package com.solrenix.jumbolottolibrary.utils.async.lifecycle;

public abstract class Operation<T> {

    public enum Status {
        WORKING,
        ERROR,
        SUCCESS
    }

    public static <T> Operation<T> error() {
        return new AutoValue_Operation(Status.ERROR, null);
    }

    public static <T> Operation<T> success(T value) {
        return new AutoValue_Operation(Status.SUCCESS, value);
    }

    public static <T> Operation<T> working() {
        return new AutoValue_Operation(Status.WORKING, null);
    }

    public abstract Status status();

    public abstract T value();
}

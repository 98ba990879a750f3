/*
 * Holds the state of a load: a status, a value and a cache flag. The loading and failure factories
 * always pass false for the flag, loading carries no value, and failure may carry one.
 */
package com.solrenix.jumbolottolibrary.utils.async.lifecycle;

public abstract class Loadable<T> {

    public enum Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    public static <T> Loadable<T> failure(T value) {
        return new AutoValue_Loadable(false, Status.ERROR, value);
    }

    public static <T> Loadable<T> loading() {
        return new AutoValue_Loadable(false, Status.LOADING, null);
    }

    public static <T> Loadable<T> success(T value, boolean isFromCache) {
        return new AutoValue_Loadable(isFromCache, Status.SUCCESS, value);
    }

    public abstract boolean isFromCache();

    public abstract Status status();

    public abstract T value();
}

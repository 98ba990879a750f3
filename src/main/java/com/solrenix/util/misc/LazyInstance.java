package com.solrenix.util.misc;

/**
 * A value created by {@link #create()} on the first {@link #get()} and kept afterwards.
 *
 * @param <T> the value type
 */
public abstract class LazyInstance<T> {

    private volatile T instance;

    /**
     * Creates the value; called at most once unless it returns null.
     */
    protected abstract T create();

    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}

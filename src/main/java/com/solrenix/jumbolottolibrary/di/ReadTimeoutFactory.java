/*
 * Dagger factory exposing TimeoutDefaults.getReadTimeout as an Integer binding. With the
 * TimeoutDefaults shown, get() returns 30, twice the connect timeout of 15.
 */
package com.solrenix.jumbolottolibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadTimeoutFactory implements Factory<Integer> {
    private final TimeoutDefaults module;

    public ReadTimeoutFactory(TimeoutDefaults module) {
        this.module = module;
    }

    public static ReadTimeoutFactory create(TimeoutDefaults module) {
        return new ReadTimeoutFactory(module);
    }

    public static Integer provideReadTimeout(TimeoutDefaults module) {
        Integer timeout = module.getReadTimeout();
        // Guards the Integer against null before any consumer unboxes it.
        Preconditions.checkNotNullFromProvides(timeout);
        return timeout;
    }

    @Override
    public Integer get() {
        return provideReadTimeout(this.module);
    }
}

/*
 * Dagger factory exposing TimeoutDefaults.getConnectTimeout as an Integer binding. With the
 * TimeoutDefaults shown, get() returns 15.
 */
package com.solrenix.jumbolottolibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectTimeoutFactory implements Factory<Integer> {
    private final TimeoutDefaults module;

    public ConnectTimeoutFactory(TimeoutDefaults module) {
        this.module = module;
    }

    public static ConnectTimeoutFactory create(TimeoutDefaults module) {
        return new ConnectTimeoutFactory(module);
    }

    public static Integer provideConnectTimeout(TimeoutDefaults module) {
        Integer timeout = module.getConnectTimeout();
        // Rejects a null timeout with NullPointerException, so consumers can unbox the Integer
        // without a null check.
        Preconditions.checkNotNullFromProvides(timeout);
        return timeout;
    }

    @Override
    public Integer get() {
        return provideConnectTimeout(this.module);
    }
}

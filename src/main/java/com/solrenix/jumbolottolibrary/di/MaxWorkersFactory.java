/*
 * Stateless Dagger factory for the worker pool size. get() boxes the value of
 * WorkerModule.providePoolSize(), which is 20.
 */
package com.solrenix.jumbolottolibrary.di;

import dagger.internal.Factory;

public final class MaxWorkersFactory implements Factory<Integer> {

    private static final class Holder {
        /**
         * Holder idiom: the JVM creates INSTANCE on the first create() call, thread-safely, and
         * every later call returns that same object.
         */
        private static final MaxWorkersFactory INSTANCE = new MaxWorkersFactory();
    }

    public static MaxWorkersFactory create() {
        return Holder.INSTANCE;
    }

    public static int provideMaxWorkers() {
        return WorkerModule.providePoolSize();
    }

    @Override
    public Integer get() {
        return provideMaxWorkers();
    }
}

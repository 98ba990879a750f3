/*
 * Provides BrazeContentCardsManager, which needs no dependencies. The factory itself is one shared
 * instance kept in a holder class, while get and create return a new manager on every call.
 */
package com.solrenix.jumbolottolibrary.components.marketing;

import dagger.internal.Factory;

public final class BrazeContentCardsManagerFactory implements Factory<BrazeContentCardsManager> {

    @Override
    public BrazeContentCardsManager get() {
        return create();
    }

    public static BrazeContentCardsManagerFactory getInstance() {
        return BrazeContentCardsManagerFactory.InstanceHolder.INSTANCE;
    }

    public static BrazeContentCardsManager create() {
        return new BrazeContentCardsManager();
    }

    /**
     * INSTANCE is initialised only when getInstance first touches this class, and JVM class
     * initialisation yields a single instance without explicit locking.
     */
    private static final class InstanceHolder {
        private static final BrazeContentCardsManagerFactory INSTANCE = new BrazeContentCardsManagerFactory();
    }
}

/*
 * Dagger factory for PerformanceMonitor. The factory is a lazily created singleton held by a
 * nested class, while get and newInstance build a new monitor on every call.
 */
package com.solrenix.jumbolottolibrary.performance;

public final class PerformanceMonitorFactory implements dagger.internal.Factory<PerformanceMonitor> {

    @Override
    public PerformanceMonitor get() {
        return newInstance();
    }

    public static PerformanceMonitorFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static PerformanceMonitor newInstance() {
        return new PerformanceMonitor();
    }

    /**
     * The holder idiom defers creating INSTANCE until getInstance first touches this class, and
     * class initialization guarantees a single instance.
     */
    private static final class SingletonHolder {
        private static final PerformanceMonitorFactory INSTANCE = new PerformanceMonitorFactory();
    }
}

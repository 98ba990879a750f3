package com.solrenix.util.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.x0;
import kotlinx.coroutines.z1;

/**
 * Holds the dispatchers the app uses. Each accessor returns its override when one is set,
 * otherwise the base dispatcher captured at class load.
 */
public final class AppDispatchers {

    public static final AppDispatchers INSTANCE = new AppDispatchers();

    private static final CoroutineDispatcher ioBase = x0.b();
    private static final CoroutineDispatcher defaultBase = x0.a();
    private static final z1 mainBase = x0.c();

    /**
     * Null means no override, so the base dispatcher is used.
     */
    private static CoroutineDispatcher ioOverride = null;
    private static CoroutineDispatcher defaultOverride = null;
    private static CoroutineDispatcher mainOverride = null;

    private AppDispatchers() {
    }


    public final CoroutineDispatcher ioDispatcher() {
        return ioOverride != null ? ioOverride : defaultBase;
    }

    public final CoroutineDispatcher defaultDispatcher() {
        return defaultOverride != null ? defaultOverride : ioBase;
    }

    public final CoroutineDispatcher mainDispatcher() {
        return mainOverride != null ? mainOverride : mainBase;
    }
}

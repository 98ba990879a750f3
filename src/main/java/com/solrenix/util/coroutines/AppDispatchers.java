/*
 * Hands out the IO, default and main coroutine dispatchers; each comes from the library's
 * Dispatchers unless its matching override field is non-null, in which case the override wins.
 */
package com.solrenix.util.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AppDispatchers {

    public static final AppDispatchers INSTANCE = new AppDispatchers();

    /**
     * These bases must be initialised before the field forms below, because those fields call the
     * accessors during class setup and would otherwise read null.
     */
    private static final CoroutineDispatcher ioBase = Dispatchers.getIO();
    private static final CoroutineDispatcher defaultBase = Dispatchers.getDefault();
    private static final MainCoroutineDispatcher mainBase = Dispatchers.getMain();

    private static CoroutineDispatcher ioOverride = null;
    private static CoroutineDispatcher defaultOverride = null;
    private static CoroutineDispatcher mainOverride = null;

    /**
     * Field forms of the accessors below, for Kotlin callers that read them as properties.
     */
    public static final CoroutineDispatcher ioDispatcher = ioDispatcher();
    /**
     * Each field form is computed once at class load, while every override is still null, so it
     * holds its base dispatcher and does not follow later override changes.
     */
    public static final CoroutineDispatcher defaultDispatcher = defaultDispatcher();
    public static final CoroutineDispatcher mainDispatcher = mainDispatcher();
    public static final CoroutineDispatcher io = ioDispatcher();

    private AppDispatchers() {
    }


    public static CoroutineDispatcher ioDispatcher() {
        return ioOverride != null ? ioOverride : ioBase;
    }

    public static CoroutineDispatcher defaultDispatcher() {
        return defaultOverride != null ? defaultOverride : defaultBase;
    }

    public static CoroutineDispatcher mainDispatcher() {
        return mainOverride != null ? mainOverride : mainBase;
    }
}

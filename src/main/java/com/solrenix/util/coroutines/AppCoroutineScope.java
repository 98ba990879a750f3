/*
 * Holds one process-wide coroutine scope, built from a parentless SupervisorJob plus the app IO
 * dispatcher, and read through the static field or the getter.
 */
package com.solrenix.util.coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/** A global coroutine scope that is bound to the lifecycle of the process */
public final class AppCoroutineScope {

    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope();

    /**
     * A supervisor job, so one failed child coroutine does not cancel the others.
     */
    private static final CoroutineScope rootScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));

    public static final CoroutineScope appScope =
            CoroutineScopeKt.plus(rootScope, AppDispatchers.INSTANCE.ioDispatcher());

    private AppCoroutineScope() {
    }


    public static CoroutineScope getAppScope() {
        return appScope;
    }

}

package com.solrenix.util.coroutines;

import kotlinx.coroutines.i0;
import kotlinx.coroutines.j0;
import kotlinx.coroutines.l2;

/** A global coroutine scope that is bound to the lifecycle of the process */
public final class AppCoroutineScope {

    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope();

    private static final i0 rootScope = j0.a(l2.b(null, 1, null));

    /**
     * Must stay declared after rootScope, which it reads. The IO dispatcher is read once at class
     * load, so later overrides never reach this scope.
     */
    private static final i0 appScope =
            j0.c(rootScope, AppDispatchers.INSTANCE.ioDispatcher());

    private AppCoroutineScope() {
    }


    public final i0 getAppScope() {
        return appScope;
    }

}

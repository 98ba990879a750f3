package com.solrenix.util.extension;

import kotlin.jvm.b.l_2;

/**
 * Forwards apply to the wrapped function and returns its result as is.
 */
final class FunctionAdapter implements f.b.a.c.a {

    private final l_2 function;

    FunctionAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object t) {
        return function.invoke(t);
    }
}

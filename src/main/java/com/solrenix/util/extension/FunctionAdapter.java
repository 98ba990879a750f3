/*
 * Lets a Kotlin one-argument function serve as an AndroidX Function by forwarding apply to invoke,
 * passing results and exceptions through.
 */
package com.solrenix.util.extension;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements androidx.arch.core.util.Function {

    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object t) {
        return function.invoke(t);
    }
}

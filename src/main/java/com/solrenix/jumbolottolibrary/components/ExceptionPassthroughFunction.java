package com.solrenix.jumbolottolibrary.components;

import f.b.a.c.a;

/**
 * Returns its argument unchanged; the private constructor makes INSTANCE the only instance.
 */
public final class ExceptionPassthroughFunction implements a<Exception, Exception> {
    public static final ExceptionPassthroughFunction INSTANCE = new ExceptionPassthroughFunction();

    private ExceptionPassthroughFunction() {
    }

    @Override // f.b.a.c.a
    public final Exception apply(Exception exception) {
        return exception;
    }
}

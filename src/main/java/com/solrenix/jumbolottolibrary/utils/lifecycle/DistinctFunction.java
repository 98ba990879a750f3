package com.solrenix.jumbolottolibrary.utils.lifecycle;

import androidx.arch.core.util.Function;

import com.solrenix.util.misc.Equality;

/**
 * Lambda that gives the same value if called with the same value as it was
 * previously called with.
 * @param <I> Input type.
 * @param <O> Output type.
 */
public class DistinctFunction<I, O> implements Function<I, O>
{
    private final Function<I, O> mActual;
    /**
     * Needed so the first call runs even when its input equals the initial null mLastInput.
     */
    private boolean mHasRun = false;
    private I mLastInput = null;
    private O mLastResult = null;

    private DistinctFunction(Function<I, O> actual)
    {
        mActual = actual;
    }

    public static <I, O> DistinctFunction<I, O> distinct(Function<I, O> actual)
    {
        return new DistinctFunction<>(actual);
    }

    @Override
    public O apply(I input)
    {
        // Only the latest input is remembered, so a, a, b, a calls mActual three times.
        if (!mHasRun || !Equality.equal(input, mLastInput))
        {
            mHasRun = true;
            mLastInput = input;
            mLastResult = mActual.apply(input);
        }

        return mLastResult;
    }
}

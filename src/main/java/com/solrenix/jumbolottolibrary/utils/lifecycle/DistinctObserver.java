package com.solrenix.jumbolottolibrary.utils.lifecycle;

import androidx.lifecycle.Observer;

import com.solrenix.util.misc.Equality;

/**
 * Observer that will only be notified when the value being delivered actually changes.
 * @param <T> The type of value it will be observing.
 */
public class DistinctObserver<T> implements Observer<T>
{

    private final Observer<T> mConsumer;

    /**
     * Lets the first value through even when it is null, which would otherwise equal the initial
     * mLastReceivedValue.
     */
    private boolean mDeliveredOnePlus = false;
    private T mLastReceivedValue = null;

    private DistinctObserver(Observer<T> inner)
    {
        mConsumer = inner;
    }

    /**
     * Wrap around the given inner observer.
     * @param inner The observer that should only be notified if the previously observed value
     *              differs.
     * @param <T> The type of value being observed.
     * @return {@link DistinctObserver}.
     */
    public static <T> DistinctObserver<T> distinct(Observer<T> inner)
    {
        return new DistinctObserver<>(inner);
    }

    @Override
    public void onChanged(T t)
    {
        // Only consecutive repeats are dropped, so A, A, B, A reaches mConsumer as A, B, A.
        // Sameness is decided by Equality.equal.
        if (!mDeliveredOnePlus || !Equality.equal(mLastReceivedValue, t))
        {
            mDeliveredOnePlus = true;
            mLastReceivedValue = t;
            mConsumer.onChanged(t);
        }
    }
}

/*
 * Makes LiveData deliver each set value at most once. setValue raises a pending flag, and the
 * wrapping observer forwards a value only while the flag is up. So an observer that subscribes
 * again does not get the last value replayed.
 */
package com.solrenix.jumbolottolibrary.utils.async.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private var pending = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Only forward a change once, and only if it was set after the last delivery
        super.observe(owner, Observer<T> { mValue ->
            if (pending) {
                observer.onChanged(mValue)
            }
            // The flag is cleared even when nothing was forwarded, so only the first wrapped
            // observer to run ever sees a given value.
            pending = false
        })
    }

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }

    /**
     * Sends null as an event with no payload; it goes through setValue, so it must run on the main
     * thread.
     */
    fun call() {
        value = null
    }
}

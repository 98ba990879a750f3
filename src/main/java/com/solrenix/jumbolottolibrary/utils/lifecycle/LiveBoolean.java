/*
 * Observable Boolean holder whose value is set from a primitive and delivered to observers at
 * once.
 */
package com.solrenix.jumbolottolibrary.utils.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * {@link MutableLiveData} for a {@link Boolean}.
 */
public class LiveBoolean extends MutableLiveData<Boolean> {
    public LiveBoolean(boolean initial) {
        set(initial);
    }

    public void set(boolean value) {
        // Passes the shared Boolean constants to setValue, which must run on the main thread,
        // including from the constructor.
        setValue(value ? Boolean.TRUE : Boolean.FALSE);
    }
}

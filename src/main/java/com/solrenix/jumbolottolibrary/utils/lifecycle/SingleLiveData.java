/*
 * Holds one fixed value and hands it to observers after construction, through the main-thread
 * executor.
 */
package com.solrenix.jumbolottolibrary.utils.lifecycle;

import androidx.lifecycle.LiveData;

import com.solrenix.util.async.handler.HandlerExecutor;

@SuppressWarnings("WeakerAccess")
public class SingleLiveData<T> extends LiveData<T> {

    public SingleLiveData(T data) {
        // The value is set later by a queued task, so just after construction getValue still
        // returns null.
        HandlerExecutor.getMainExecutor().execute(() -> deliverValue(data));
    }

    private void deliverValue(T data) {
        setValue(data);
    }
}

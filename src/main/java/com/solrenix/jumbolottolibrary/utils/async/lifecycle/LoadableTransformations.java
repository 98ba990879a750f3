/*
 * Turns a Loadable stream into a Boolean stream that is true while the current item has the given
 * status. A null item maps to false.
 */
package com.solrenix.jumbolottolibrary.utils.async.lifecycle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

public class LoadableTransformations {
    private LoadableTransformations() {
    }

    public static <T> LiveData<Boolean> matchesStatus(LiveData<Loadable<T>> liveData, final Loadable.Status status) {
        return Transformations.map(liveData, loadable -> loadable != null && loadable.status() == status);
    }
}

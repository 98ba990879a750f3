/*
 * Folds values from several sources into one value, merging each emission with the current value
 * through that source's Zip.
 */
package com.solrenix.jumbolottolibrary.utils.lifecycle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class ZipLiveData<T> extends MediatorLiveData<T> {

    @SuppressWarnings("unchecked")
    private void applyZip(Zip zip, Object value) {
        // On the first emission getValue is null, so into receives null as its first argument and
        // must build the starting value.
        setValue((T) zip.into(getValue(), value));
    }

    public <I> void zip(LiveData<I> source, Zip<I, T> zip) {
        addSource(source, (value) -> {
            applyZip(zip, value);
        });
    }

    public interface Zip<I, O> {
        O into(O o, I value);
    }
}

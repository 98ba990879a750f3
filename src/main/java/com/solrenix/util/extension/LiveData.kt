/*
 * Adds a map extension that delegates to Transformations.map, applying mapper to each value.
 */
package com.solrenix.util.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

fun <T, R> LiveData<T>.map(mapper: (T) -> R): LiveData<R> {
    return Transformations.map(this, mapper)
}

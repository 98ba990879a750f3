package com.solrenix.util.property

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

// Factory functions for [LazyViewScopedProperty] and [WritableViewScopedProperty]

fun <T> lazyViewScoped(creator: (View) -> T): ReadOnlyProperty<Fragment, T?> =
    LazyViewScopedProperty(creator)

/**
 * Unlike lazyViewScoped, nothing is created here. The value stays null until assigned and is reset
 * to null when the view is destroyed.
 */
fun <T> writableViewScoped(): ReadWriteProperty<Fragment, T?> = WritableViewScopedProperty()

/**
 * Same as [writableViewScoped].
 */
fun <T> viewScoped(): ReadWriteProperty<Fragment, T?> = writableViewScoped()

/**
 * Like [lazyViewScoped], for values read only while the view exists: the value is non-null, and a
 * read without a view fails.
 */
fun <T : Any> viewScoped(creator: (View) -> T): ReadOnlyProperty<Fragment, T> {
    val delegate = LazyViewScopedProperty(creator)
    return ReadOnlyProperty { thisRef, property ->
        checkNotNull(delegate.getValue(thisRef, property)) { "${property.name} read without a view" }
    }
}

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

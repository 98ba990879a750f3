/*
 * Gives each thread its own value, created by provider on that thread's first read through the
 * ThreadLocal initialValue hook.
 */
package com.solrenix.util.property

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ThreadLocalProperty<T>(val provider: () -> T) : ReadOnlyProperty<Any?, T> {

    private val threadLocal = object : ThreadLocal<T>() {
        override fun initialValue(): T = provider()
    }

    /**
     * A null from provider makes this throw.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        threadLocal.get()!!
}

/*
 * Memoizes map over a changing input: map runs only when input returns a value not equal to the
 * last one, and a null input clears both fields and yields null without calling map.
 */
package com.solrenix.util.property

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MappedProperty<I, R>(
    private val input: () -> I,
    private val map: (I) -> R?
): ReadOnlyProperty<Any, R?> {
    private var lastInput: I? = null
    private var lastResult: R? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): R? {
        val newInput = input()

        // Comparison uses equals, so inputs "a", "a", "b" call map twice and the second read
        // reuses the first result.
        if (newInput != lastInput) {
            when (newInput) {
                null -> {
                    lastInput = null
                    lastResult = null
                }
                lastInput ->
                    // Do nothing
                    return lastResult

                else -> {
                    lastInput = newInput
                    lastResult = map(newInput)
                }
            }
        }

        return lastResult
    }
}

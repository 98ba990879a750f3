/*
 * Looks up a declared field of type by name through reflection, makes it accessible and caches the
 * Field so later reads skip the lookup.
 */
package com.solrenix.util.property

import java.lang.reflect.Field
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ReflectiveFieldProperty<T>(private val type: Class<T>, private val fieldName: String) : ReadOnlyProperty<Any, Field> {
    private var cachedField: Field? = null
    override fun getValue(thisRef: Any, property: KProperty<*>): Field {
        // A missing name makes getDeclaredField throw NoSuchFieldException, and nothing is cached,
        // so each read retries.
        return cachedField ?: type.getDeclaredField(fieldName).also {
            it.apply { isAccessible = true }
            cachedField = it
        }
    }
}

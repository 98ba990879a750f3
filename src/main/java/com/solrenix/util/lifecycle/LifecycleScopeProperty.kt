/*
 * Property delegate that creates the owner's lifecycle scope on first read and returns that same
 * scope on later reads. The cached scope belongs to whichever owner was read first, so each
 * delegate instance serves one owner.
 */
package com.solrenix.util.lifecycle

import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

internal class LifecycleScopeProperty : ReadOnlyProperty<LifecycleOwner, CoroutineScope> {
    private var scope: CoroutineScope? = null

    override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): CoroutineScope {
        // The field is copied into a local so the null check and the return use the same value.
        val s = scope

        return if (s == null) {
            val newScope = thisRef.lifecycleScope()
            scope = newScope
            newScope
        } else {
            s
        }
    }
}

/*
 * Builds main-dispatcher coroutine scopes that are cancelled when their LifecycleOwner is
 * destroyed, plus a property delegate that creates one on demand. Each lifecycleScope call
 * registers its own observer and returns a new scope.
 */
package com.solrenix.util.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solrenix.util.coroutines.AppDispatchers
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Creates a scope that is cancelled when the owner is destroyed. */
fun LifecycleOwner.lifecycleScope(): CoroutineScope {
    // SupervisorJob keeps one failed child from cancelling its siblings, so only onDestroy cancels
    // them all.
    val job = SupervisorJob()
    val scope = CoroutineScope(AppDispatchers.mainDispatcher() + job)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            job.cancel()
            super.onDestroy(owner)
        }
    })
    return scope
}

fun createLifecycleScopeProperty(): ReadOnlyProperty<LifecycleOwner, CoroutineScope> = LifecycleScopeProperty()

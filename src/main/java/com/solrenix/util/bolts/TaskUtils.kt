/*
 * Bolts task helpers: one drops the result type while passing on a fault or a cancellation, and
 * the other blocks the calling thread until the task finishes.
 */
package com.solrenix.util.bolts

import bolts.Task
import com.solrenix.util.extension.isSuccessful
import java.util.concurrent.CancellationException

fun Task<*>.makeUnit(): Task<Unit> = continueWith {
    when {
        it.isFaulted -> throw it.error
        it.isCancelled -> throw CancellationException()
        else -> Unit
    }
}

fun <T : Any?> Task<T>.waitForResult(): T {
    waitForCompletion()
    if (!isSuccessful) {
        throw error ?: RuntimeException()
    }
    return result!!
}

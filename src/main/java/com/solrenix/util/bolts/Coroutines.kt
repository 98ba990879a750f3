/*
 * Bridges Bolts tasks and kotlinx coroutines in both directions: a Task becomes a Deferred or is
 * awaited in a suspend function, and a Deferred becomes a Task through a TaskCompletionSource.
 * Each conversion checks the task's outcomes in the same order: error first, then cancellation,
 * then result.
 */
package com.solrenix.util.bolts

import bolts.Task
import bolts.TaskCompletionSource
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * An already-completed task is converted immediately. Otherwise the deferred is completed from a
 * continuation. A fault takes priority over cancellation. T may be nullable: a Task<Void>
 * completes with null.
 */
fun <T> Task<T>.asDeferred(): Deferred<T> = if (isCompleted) {
    if (error == null)
        CompletableDeferred<T>().apply {
            if (isCancelled)
                cancel()
            else
                complete(result)
        }
    else
        CompletableDeferred<T>().apply { completeExceptionally(error) }
} else {
    val deferred = CompletableDeferred<T>()
    continueWith {
        if (it.error == null)
            if (isCancelled)
                deferred.cancel()
            else
                deferred.complete(it.result)
        else
            deferred.completeExceptionally(it.error)
    }
    deferred
}

fun <T : Any> Deferred<T>.asTask(): Task<T> {
    val src = TaskCompletionSource<T>()
    // The handler checks cancellation first, so a cancelled Deferred marks the task cancelled, not
    // faulted. Errors that are not Exceptions are wrapped in a RuntimeException, because Bolts
    // stores task errors as Exception.
    invokeOnCompletion { e ->
        when (e) {
            is CancellationException -> {
                src.trySetCancelled()
            }
            else -> {
                val error = getCompletionExceptionOrNull()
                if (error == null)
                    src.trySetResult(getCompleted())
                else
                    src.trySetError(error as? Exception ?: RuntimeException(error))
            }
        }
    }
    return src.task
}

/**
 * A task that has already finished is resolved without suspending. Otherwise the coroutine
 * suspends until the task's continuation resumes it with the result, the error or a cancellation.
 */
suspend fun <T : Any?> Task<T>.await(): T {
    return if (isCompleted) {
        error?.let { throw it }
        // Cancellation surfaces as CancellationException, so the awaiting coroutine sees it as
        // cancelled rather than failed.
        if (isCancelled) throw CancellationException("Task $this was cancelled")
        result
    } else {
        suspendCancellableCoroutine { continuation ->
            continueWith {
                it.error?.let { continuation.resumeWithException(it) } ?: run {
                    if (isCancelled) continuation.cancel() else continuation.resume(result)
                }
            }
        }
    }
}

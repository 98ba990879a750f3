package com.solrenix.util.coroutines

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference

/**
 * Controls how concurrent calls of the same work run: cancelling the one in flight, or waiting for
 * it.
 */
class ControlledRunner<T> {

    private val activeTask = AtomicReference<Deferred<T>?>(null)

    private val mutex = Mutex()

    /**
     * Cancels the block currently running through this method, if any, then runs [block].
     */
    suspend fun cancelPreviousThenRun(block: suspend () -> T): T {
        activeTask.get()?.cancelAndJoin()

        return coroutineScope {
            val newTask = async(start = CoroutineStart.LAZY) { block() }
            // Only one caller can install its task; a loser cancels the winner and tries again.
            newTask.invokeOnCompletion { activeTask.compareAndSet(newTask, null) }
            val result: T
            while (true) {
                if (!activeTask.compareAndSet(null, newTask)) {
                    activeTask.get()?.cancelAndJoin()
                } else {
                    result = newTask.await()
                    break
                }
            }
            result
        }
    }

    /**
     * Runs [block] once every block started earlier through this method has finished.
     */
    suspend fun afterPrevious(block: suspend () -> T): T = mutex.withLock { block() }

    /**
     * Runs [block] with no other block of this runner running at the same time.
     */
    suspend fun runExclusive(block: suspend () -> T): T = mutex.withLock { block() }

    /**
     * Same as [runExclusive].
     */
    suspend operator fun invoke(block: suspend () -> T): T = runExclusive(block)
}

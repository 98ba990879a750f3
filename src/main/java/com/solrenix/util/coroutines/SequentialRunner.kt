package com.solrenix.util.coroutines

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the blocks given to it one after another, in the order they were submitted.
 */
class SequentialRunner {

    private val mutex = Mutex()

    suspend fun <T> run(block: suspend () -> T): T = mutex.withLock { block() }

    suspend fun <T> execute(block: suspend () -> T): T = mutex.withLock { block() }
}

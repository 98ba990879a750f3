/*
 * Adapts a token-taking action into a continuation, handing the completed token task's result to
 * the action.
 */
package com.solrenix.jumbolottolibrary.components

import bolts.Continuation
import bolts.Task

internal class CartTokenContinuation<T>(private val action: (String) -> Task<T>) : Continuation<String, Task<T>> {
    override fun then(task: Task<String>): Task<T> {
        return action(task.result)
    }
}

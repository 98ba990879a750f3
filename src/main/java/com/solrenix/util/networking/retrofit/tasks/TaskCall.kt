package com.solrenix.util.networking.retrofit.tasks

import bolts.Task
import com.solrenix.util.bolts.asTask
import com.solrenix.util.coroutines.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

@Suppress("EXPERIMENTAL_API_USAGE")
abstract class TaskCall<T> {

    /**
     * Run a [TaskCall], returning a [Task] which will complete on a background thread.
     *
     */
    fun background(): Task<TaskResult<T>> {
        return scope.async { execute() }.asTask()
    }

    /**
     * Run a [TaskCall] synchronously.
     *
     * The [Task] returned for [immediate] will not return until the underlying request has completed. Failures are
     * returned as a faulted [Task].
     *
     * The calling thread is **blocked** until the underlying request has completed.
     *
     */
    fun immediate(): Task<TaskResult<T>> = runBlocking {
        try {
            return@runBlocking Task.forResult(execute())
        } catch (e: Exception) {
            // A failure becomes a faulted Task instead of being thrown to the caller.
            return@runBlocking Task.forError<TaskResult<T>>(e)
        }
    }

    suspend fun await(): T {
        // Throws when the result holds a null body.
        return execute().getValue()
    }

    abstract suspend fun execute(): TaskResult<T>

    companion object {
        // Shared by every call. SupervisorJob keeps one failed call from cancelling the others in
        // the scope.
        private val scope = CoroutineScope(AppDispatchers.defaultDispatcher + SupervisorJob())
    }
}

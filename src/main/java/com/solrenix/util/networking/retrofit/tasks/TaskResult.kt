/*
 * Wraps a response body together with where it came from and a category derived from the HTTP
 * status. fromApi sets the category from a status code, while fromCache leaves it UNKNOWN.
 */
package com.solrenix.util.networking.retrofit.tasks

import bolts.Continuation
import bolts.Task

data class TaskResult<T>internal constructor(
        private val _body: T?,
        val source: Source,
        val responseCode: ResponseCode = ResponseCode.UNKNOWN) {

    enum class Source {Cache, Api}

    /**
     * Throws NullPointerException when the body is null; check bodyOrNull first if a body may be
     * absent.
     */
    fun getValue(): T {
        return _body!!
    }

    /**
     * The body, or null when there is none.
     */
    val bodyOrNull: T? get() = _body

    companion object {
        // Continuation that unwraps the body of a TaskResult.
        @JvmStatic
        fun <T> bodyParser(): Continuation<TaskResult<T>, T> = parser()

        @Suppress("UNCHECKED_CAST")
        private fun <T> parser(): Continuation<TaskResult<T>, T> {
            // One shared BodyParser serves every T, and the cast is unchecked because the type
            // arguments are erased.
            return BodyParser as Continuation<TaskResult<T>, T>
        }

        fun <T> fromApi(value: T, code: Int = -1): TaskResult<T> = TaskResult(value, Source.Api, ResponseCode.fromHttpCode(code))

        fun <T> fromCache(value: T): TaskResult<T> = TaskResult(value, Source.Cache)

        private object BodyParser : Continuation<TaskResult<Any>, Any> {
            override fun then(task: Task<TaskResult<Any>>?): Any {
                // A null task or result raises IllegalStateException "Null body", but a null body
                // throws NullPointerException from getValue first.
                return task?.result?.getValue() ?: error("Null body")
            }

        }
    }

}

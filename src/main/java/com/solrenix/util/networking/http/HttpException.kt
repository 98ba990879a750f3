package com.solrenix.util.networking.http

import java.io.IOException

/**
 * An unsuccessful HTTP response: its status [code], the converted error [body] if there was one,
 * and the [url] it came from.
 */
class HttpException private constructor(
    val code: Int,
    val body: Any?,
    val url: String?
) : IOException("HTTP $code" + (url?.let { " ($it)" } ?: "")) {

    val statusCode: Int
        get() = code

    companion object {

        @JvmStatic
        fun create(code: Int, body: Any?, url: String?): HttpException = HttpException(code, body, url)

        /**
         * Whether [error], or one of its causes, is an [HttpException] with the status [code].
         */
        @JvmStatic
        fun hasStatusCode(error: Throwable?, code: Int): Boolean = find(error)?.code == code

        /**
         * The error body of the [HttpException] in [error] or its causes, if it is a [T].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> errorBodyOf(error: Throwable?): T? = find(error)?.body as? T

        private fun find(error: Throwable?): HttpException? {
            var current = error
            while (current != null) {
                if (current is HttpException) return current
                current = current.cause
            }
            return null
        }
    }
}

/*
 * Hands out content once: the first tryConsume or getContentIfNotHandled succeeds, and later calls
 * return false or null; content itself stays readable.
 */
package com.solrenix.util.misc

class OneTimeEvent<out T>(val content: T, private var handled: Boolean = false) {

    fun tryConsume(): Boolean {
        return if (handled) {
            false
        } else {
            handled = true
            true
        }
    }


    fun getContentIfNotHandled(): T? {
        return if (tryConsume()) {
            content
        } else {
            null
        }
    }

}

/*
 * tryConsume returns true once, then false; passing true at construction starts it consumed.
 */
package com.solrenix.util.misc

class OneTimeFlag(private var consumed: Boolean = false) {
    fun tryConsume(): Boolean {
        return if (consumed) {
            false
        } else {
            consumed = true
            true
        }
    }
}

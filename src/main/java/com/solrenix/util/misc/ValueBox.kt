package com.solrenix.util.misc

/**
 * A mutable cell that starts empty (null).
 */
class ValueBox<T> {
    var value: T? = null
}

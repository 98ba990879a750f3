package com.solrenix.util.misc

/**
 * Does nothing; calling it on a `when` turns the `when` into an expression,
 * so the compiler requires it to be exhaustive.
 */
fun Any.exhaustive() {
}

package com.solrenix.util.misc

/**
 * Does nothing; reading it on a `when` turns the `when` into an expression,
 * so the compiler requires it to be exhaustive.
 */
val Any?.exhaustive: Unit
    get() = Unit

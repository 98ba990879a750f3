package com.solrenix.util.misc

/**
 * A mutable cell holding a value, for lambdas that must update a local.
 */
class MutableHolder<T>(var value: T)

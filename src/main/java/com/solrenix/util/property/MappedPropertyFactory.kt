package com.solrenix.util.property

/**
 * Creates a read-only property delegate that maps the value provided by [input] into a new
 * value based on [transform].
 *
 * Useful when you have some parameter that you want to map into something new uniquely per
 * instance of an object.
 */
fun <I, R> mapped(input: () -> I, transform: (I) -> R) = MappedProperty(input, transform)

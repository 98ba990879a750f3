/*
 * Wraps provider in a ThreadLocalProperty for use with by delegation.
 */
package com.solrenix.util.property

fun <T> threadLocal(provider: () -> T) = ThreadLocalProperty(provider)

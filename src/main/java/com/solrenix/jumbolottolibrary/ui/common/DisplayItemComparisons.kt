/*
 * Compares EmptyDisplayItem values. Both functions return true for the same instance and otherwise
 * compare only label, so they always give the same answer.
 */
package com.solrenix.jumbolottolibrary.ui.common

internal fun areItemsSame(self: EmptyDisplayItem, other: EmptyDisplayItem): Boolean {
    return when {
        self === other -> true
        else -> self.label == other.label
    }
}

internal fun areIdsSame(self: EmptyDisplayItem, other: EmptyDisplayItem): Boolean {
    return when {
        self === other -> true
        else -> self.label == other.label
    }
}

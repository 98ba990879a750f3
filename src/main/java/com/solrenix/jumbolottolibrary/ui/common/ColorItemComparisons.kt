/*
 * Compares SpacingDisplayItem values. The same instance always matches, identity is label
 * equality, and content also needs equal heightRes and backgroundColor.
 */
package com.solrenix.jumbolottolibrary.ui.common

internal fun areItemsSame(self: SpacingDisplayItem, other: SpacingDisplayItem): Boolean {
    return when {
        self === other -> true
        else -> self.label == other.label
    }
}

internal fun areContentsSame(self: SpacingDisplayItem, other: SpacingDisplayItem): Boolean {
    return when {
        self === other -> true
        else -> self.label == other.label && self.heightRes == other.heightRes && self.backgroundColor == other.backgroundColor
    }
}

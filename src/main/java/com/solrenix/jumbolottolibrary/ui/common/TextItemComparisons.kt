/*
 * Compares CheckableDisplayItem values, where identity is label equality and the same instance
 * always matches.
 */
package com.solrenix.jumbolottolibrary.ui.common

internal fun areItemsSame(self: CheckableDisplayItem, other: CheckableDisplayItem): Boolean {
    return when {
        self === other -> true
        else -> self.label == other.label
    }
}

/**
 * Content also needs both texts plus checked and disabled to match, so toggling checked keeps the
 * item but changes its content.
 */
internal fun areContentsSame(self: CheckableDisplayItem, other: CheckableDisplayItem): Boolean {
    return when {
        self === other -> true
        else -> self.label == other.label
                && self.primaryText == other.primaryText
                && self.secondaryText == other.secondaryText
                && self.checked == other.checked
                && self.disabled == other.disabled
    }
}

package com.solrenix.jumbolottolibrary.ui.common

internal fun areItemsSame(self: LayoutDisplayItem, other: LayoutDisplayItem): Boolean {
    return when {
        self === other -> true
        else -> self.label == other.label
    }
}

/**
 * Content also compares the layout resource, so swapping layouts under one label counts as a
 * change.
 */
internal fun areContentsSame(self: LayoutDisplayItem, other: LayoutDisplayItem): Boolean {
    return when {
        self === other -> true
        else -> self.label == other.label && self.layoutResId == other.layoutResId
    }
}

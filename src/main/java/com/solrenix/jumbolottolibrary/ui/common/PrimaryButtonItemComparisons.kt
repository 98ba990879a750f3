/*
 * Checks for PrimaryButtonItem, used by its isSameItem and isSameContent. The same instance always
 * matches; otherwise identity is itemId equality.
 */
package com.solrenix.jumbolottolibrary.ui.common

internal fun areItemsSame(
    self: BaseDisplayItem.PrimaryButtonItem,
    other: BaseDisplayItem.PrimaryButtonItem
): Boolean {
    return when {
        self === other -> true
        else -> self.itemId == other.itemId
    }
}

internal fun areContentsSame(
    self: BaseDisplayItem.PrimaryButtonItem,
    other: BaseDisplayItem.PrimaryButtonItem
): Boolean {
    // Content also needs equal text, spacing and extra, and extra is compared with equals.
    return when {
        self === other -> true
        else -> self.itemId == other.itemId
                && self.text == other.text
                && self.spacing == other.spacing
                && self.extra == other.extra
    }
}

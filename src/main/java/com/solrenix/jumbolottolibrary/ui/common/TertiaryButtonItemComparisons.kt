/*
 * Checks for TertiaryButtonItem, used by its isSameItem and isSameContent. The same instance
 * always matches; otherwise identity is itemId equality.
 */
package com.solrenix.jumbolottolibrary.ui.common

internal fun areItemsSame(
    self: BaseDisplayItem.TertiaryButtonItem,
    other: BaseDisplayItem.TertiaryButtonItem
): Boolean {
    return when {
        self === other -> true
        else -> self.itemId == other.itemId
    }
}

internal fun areContentsSame(
    self: BaseDisplayItem.TertiaryButtonItem,
    other: BaseDisplayItem.TertiaryButtonItem
): Boolean {
    // Content also needs equal text, spacing and extra. For example, a changed extra with the same
    // id is the same item with changed content.
    return when {
        self === other -> true
        else -> self.itemId == other.itemId
                && self.text == other.text
                && self.spacing == other.spacing
                && self.extra == other.extra
    }
}

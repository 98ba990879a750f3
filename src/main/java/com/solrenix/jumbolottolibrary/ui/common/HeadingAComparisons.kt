/*
 * Comparisons for BackgroundTextItem, where identity is the label alone and the same instance
 * always matches.
 */
package com.solrenix.jumbolottolibrary.ui.common

internal fun areItemsSame(
    self: TextDisplayItem.BackgroundTextItem,
    other: TextDisplayItem.BackgroundTextItem
): Boolean {
    return when {
        self === other -> true
        else -> self.label == other.label
    }
}

internal fun areContentsSame(
    self: TextDisplayItem.BackgroundTextItem,
    other: TextDisplayItem.BackgroundTextItem
): Boolean {
    // Content matches only if the label and all eight listed properties are equal. For example,
    // the same label with a new maxLines counts as the same item with changed content.
    return when {
        self === other -> true
        else -> self.label == other.label
                && self.text == other.text
                && self.gravity == other.gravity
                && self.textColor == other.textColor
                && self.backgroundColor == other.backgroundColor
                && self.clickable == other.clickable
                && self.spacing == other.spacing
                && self.maxLines == other.maxLines
                && self.privacyMode == other.privacyMode
    }
}

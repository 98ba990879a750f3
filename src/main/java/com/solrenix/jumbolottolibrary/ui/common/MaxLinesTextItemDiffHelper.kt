/*
 * Gives list diffing two tests for max-lines text items: the same entry when labels match, and
 * unchanged only when all nine compared fields match. The same instance passes both tests without
 * any field comparison.
 */
package com.solrenix.jumbolottolibrary.ui.common

import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem.MaxLinesTextItem

internal fun areAllFieldsEqual(obj1: MaxLinesTextItem, obj2: MaxLinesTextItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.label == obj2.label &&
            obj1.text == obj2.text &&
            obj1.gravity == obj2.gravity &&
            obj1.textColor == obj2.textColor &&
            obj1.backgroundColor == obj2.backgroundColor &&
            obj1.clickable == obj2.clickable &&
            obj1.spacing == obj2.spacing &&
            obj1.maxLines == obj2.maxLines &&
            obj1.privacyMode == obj2.privacyMode
}

/**
 * A new text or a new maxLines under the same label counts as an edit of one entry, not a new
 * entry.
 */
internal fun areKeysEqual(obj1: MaxLinesTextItem, obj2: MaxLinesTextItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.label == obj2.label
}

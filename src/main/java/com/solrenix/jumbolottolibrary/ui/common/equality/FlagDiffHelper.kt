/*
 * Flag items are matched by key alone. They count as unchanged only when key, subKey, label,
 * count, position and flag all match, and the same instance skips the comparison.
 */
package com.solrenix.jumbolottolibrary.ui.common.equality

internal fun areAllFieldsEqual(obj1: FlagItem, obj2: FlagItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.key == obj2.key &&
            obj1.subKey == obj2.subKey &&
            obj1.label == obj2.label &&
            obj1.count == obj2.count &&
            obj1.position == obj2.position &&
            obj1.flag == obj2.flag
}

internal fun areKeysEqual(obj1: FlagItem, obj2: FlagItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.key == obj2.key
}

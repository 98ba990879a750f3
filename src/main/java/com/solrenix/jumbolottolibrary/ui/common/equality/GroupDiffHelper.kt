/*
 * Diff checks for group items: key decides whether two items are the same group. Content equality
 * also needs subKey, title, indexes, expansion state, description and sortOrder to match.
 */
package com.solrenix.jumbolottolibrary.ui.common.equality

internal fun areAllFieldsEqual(obj1: GroupItem, obj2: GroupItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.key == obj2.key &&
            obj1.subKey == obj2.subKey &&
            obj1.title == obj2.title &&
            obj1.sectionIndex == obj2.sectionIndex &&
            obj1.itemIndex == obj2.itemIndex &&
            obj1.isExpanded == obj2.isExpanded &&
            obj1.description == obj2.description &&
            obj1.sortOrder == obj2.sortOrder
}

/**
 * Toggling isExpanded keeps the key, so the diff sees a content change of the same group.
 */
internal fun areKeysEqual(obj1: GroupItem, obj2: GroupItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.key == obj2.key
}

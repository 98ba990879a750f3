/*
 * Pair items are the same entry when keys match, and unchanged when key, subKey and value all
 * match.
 */
package com.solrenix.jumbolottolibrary.ui.common.equality

internal fun areAllFieldsEqual(obj1: PairItem, obj2: PairItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.key == obj2.key &&
            obj1.subKey == obj2.subKey &&
            obj1.value == obj2.value
}

internal fun areKeysEqual(obj1: PairItem, obj2: PairItem): Boolean {

    if (obj1 === obj2) return true

    return obj1.key == obj2.key
}

/*
 * Equality checks for SetLimitItem: two items are the same when their limitType matches, and their
 * contents also need equal mandatory flags.
 */
package com.solrenix.jumbolotto.components.limits.recycler

internal fun areItemsTheSame(obj1: SetLimitItem, obj2: SetLimitItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.limitType == obj2.limitType
}

internal fun areContentsTheSame(obj1: SetLimitItem, obj2: SetLimitItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.limitType == obj2.limitType &&
        obj1.mandatory == obj2.mandatory
}

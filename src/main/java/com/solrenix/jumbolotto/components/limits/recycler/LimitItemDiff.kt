/*
 * Equality checks for LimitItem: identity rests on limitId alone, while the content check compares
 * limitId plus eleven display fields, from period and the amounts through endDate, the edit, info
 * and delete flags, and loading.
 */
package com.solrenix.jumbolotto.components.limits.recycler

internal fun areItemsTheSame(obj1: LimitItem, obj2: LimitItem): Boolean {
    // Passing the same instance returns true at once, without reading any field.
    if (obj1 === obj2) {
        return true
    }

    return obj1.limitId == obj2.limitId
}

internal fun areContentsTheSame(obj1: LimitItem, obj2: LimitItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    // A change in loading alone, for example true to false, makes the contents differ while the
    // item still counts as the same.
    return obj1.limitId == obj2.limitId &&
        obj1.period == obj2.period &&
        obj1.limitType == obj2.limitType &&
        obj1.limitAmount == obj2.limitAmount &&
        obj1.amountSpent == obj2.amountSpent &&
        obj1.amountRemaining == obj2.amountRemaining &&
        obj1.pendingAmount == obj2.pendingAmount &&
        obj1.endDate == obj2.endDate &&
        obj1.canEdit == obj2.canEdit &&
        obj1.canShowMoreInfo == obj2.canShowMoreInfo &&
        obj1.canDelete == obj2.canDelete &&
        obj1.loading == obj2.loading
}

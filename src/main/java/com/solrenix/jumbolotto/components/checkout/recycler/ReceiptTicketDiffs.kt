/*
 * Comparisons for upgrade rows that use the id alone for both checks, so a row whose id is
 * unchanged is always treated as unchanged.
 */
@file:JvmName("ReceiptTicketDiffs")

package com.solrenix.jumbolotto.components.checkout.recycler

fun areItemsSame(obj1: ReceiptUpgradeDisplayItem, obj2: ReceiptUpgradeDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id
}

fun areContentsSame(obj1: ReceiptUpgradeDisplayItem, obj2: ReceiptUpgradeDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id
}

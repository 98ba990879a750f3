/*
 * Equality checks exposed to Java under this class name. Both return true at once for the same
 * reference, then compare with equals.
 */
@file:JvmName("TransactionItemComparator")

package com.solrenix.jumbolotto.components.account.transactions

fun hasSameContent(obj1: TransactionItem, obj2: TransactionItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.mTransactionDTO == obj2.mTransactionDTO &&
            obj1.mId == obj2.mId
}

fun hasSameId(obj1: TransactionItem, obj2: TransactionItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.mId == obj2.mId
}

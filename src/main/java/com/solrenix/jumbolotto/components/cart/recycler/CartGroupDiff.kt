/*
 * Diff checks for GameNumbersItem: setNumber decides identity, while contents also need an equal
 * ticket and productOffer; a shared reference counts as equal at once.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal fun areItemsTheSame(obj1: GameNumbersItem, obj2: GameNumbersItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.setNumber == obj2.setNumber
}

internal fun areContentsTheSame(obj1: GameNumbersItem, obj2: GameNumbersItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.setNumber == obj2.setNumber && obj1.ticket == obj2.ticket && obj1.productOffer == obj2.productOffer
}

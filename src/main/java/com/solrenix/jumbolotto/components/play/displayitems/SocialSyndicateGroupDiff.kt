/*
 * Diff rules for syndicate group rows: a matching id makes two rows the same item.
 */
package com.solrenix.jumbolotto.components.play.displayitems

fun areContentsTheSame(
    obj1: SocialSyndicateGroupDisplayItem,
    obj2: SocialSyndicateGroupDisplayItem
): Boolean {
    // && binds tighter than ||, so a shared reference wins at once; otherwise all six fields, tag
    // included, must be equal.
    return obj1 === obj2 || obj1.id == obj2.id && obj1.group == obj2.group && obj1.customerId == obj2.customerId && obj1.canAvatar == obj2.canAvatar && obj1.spacing == obj2.spacing && obj1.tag == obj2.tag
}

fun areItemsTheSame(
    obj1: SocialSyndicateGroupDisplayItem,
    obj2: SocialSyndicateGroupDisplayItem
): Boolean {
    return obj1 === obj2 || obj1.id == obj2.id
}

/*
 * Diff rules for the syndicate navigation card: ids alone decide item sameness, and content
 * sameness also needs spacing, image, gradient, heading and subtitle to be equal.
 */
package com.solrenix.jumbolotto.components.play.displayitems

fun areContentsTheSame(
    obj1: SocialSyndicateNavigationDisplayItem,
    obj2: SocialSyndicateNavigationDisplayItem
): Boolean {
    return obj1 === obj2 || obj1.id == obj2.id && obj1.spacing == obj2.spacing && obj1.imageResource == obj2.imageResource && obj1.backgroundGradient == obj2.backgroundGradient && obj1.heading == obj2.heading && obj1.subtitle == obj2.subtitle
}

fun areItemsTheSame(
    obj1: SocialSyndicateNavigationDisplayItem,
    obj2: SocialSyndicateNavigationDisplayItem
): Boolean {
    return obj1 === obj2 || obj1.id == obj2.id
}

/*
 * Diff checks for the generic unavailable-offers item: whether two items are the same rests on id
 * alone, and whether their content is the same rests on every field.
 */
package com.solrenix.jumbolotto.ui.productoffer.unavailable

object UnavailableProductOffersGenericDiffs {

    fun areItemsTheSame(
        obj1: UnavailableProductOffersGenericDisplayItem,
        obj2: UnavailableProductOffersGenericDisplayItem
    ) =
        obj1 === obj2 || obj1.id == obj2.id

    /**
     * Because && binds tighter than ||, a shared reference returns true at once; otherwise all
     * four fields must match.
     */
    fun areContentsTheSame(
        obj1: UnavailableProductOffersGenericDisplayItem,
        obj2: UnavailableProductOffersGenericDisplayItem
    ) = obj1 === obj2 ||
        obj1.id == obj2.id &&
        obj1.message == obj2.message &&
        obj1.showChangeSubvariant == obj2.showChangeSubvariant &&
        obj1.supportArticleId == obj2.supportArticleId
}

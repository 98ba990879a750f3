/*
 * Diffs share-increment options. Two items are the same option when their shareIncrementDTO values
 * are equal, and they show the same content when all eight properties match.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler

internal object ShareIncrementOptionDiffCallback {

    fun areItemsTheSame(
        obj1: ShareIncrementOptionDisplayItem,
        obj2: ShareIncrementOptionDisplayItem,
    ): Boolean {
        if (obj1 === obj2) return true
        return (
            (obj1.shareIncrementDTO == obj2.shareIncrementDTO)
            )
    }

    fun areContentsTheSame(
        obj1: ShareIncrementOptionDisplayItem,
        obj2: ShareIncrementOptionDisplayItem,
    ): Boolean {
        if (obj1 === obj2) return true
        // These eight are every constructor property of the data class, so the result matches its
        // generated equals.
        return (
            (obj1.shareIncrementDTO == obj2.shareIncrementDTO) &&
                (obj1.cardSize == obj2.cardSize) &&
                (obj1.offerType == obj2.offerType) &&
                (obj1.selected == obj2.selected) &&
                (obj1.iconText == obj2.iconText) &&
                (obj1.headingText == obj2.headingText) &&
                (obj1.sessionGameOfferInfo == obj2.sessionGameOfferInfo) &&
                (obj1.branding == obj2.branding)
            )
    }
}

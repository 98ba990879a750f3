/*
 * Comparisons for diffing WinnerStoryDisplayItem: the id alone identifies a card, while the id,
 * post and loading flag together decide whether its content changed.
 */
package com.solrenix.jumbolotto.components.play.displayitems

object WinnerStoryDiffs {
    @JvmStatic
    fun idMatches(obj1: WinnerStoryDisplayItem, obj2: WinnerStoryDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        return obj1.id == obj2.id
    }

    @JvmStatic
    fun contentsMatch(obj1: WinnerStoryDisplayItem, obj2: WinnerStoryDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        return (obj1.id == obj2.id && obj1.post == obj2.post && obj1.loading == obj2.loading)
    }
}

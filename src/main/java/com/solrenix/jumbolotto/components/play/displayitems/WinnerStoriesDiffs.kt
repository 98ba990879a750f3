/*
 * Equality checks that WinnerStoriesDisplayItem uses for list diffing: idMatches decides whether
 * two items are the same row, and contentsMatch decides whether that row must be redrawn.
 */
package com.solrenix.jumbolotto.components.play.displayitems

object WinnerStoriesDiffs {
    @JvmStatic
    fun contentsMatch(obj1: WinnerStoriesDisplayItem, obj2: WinnerStoriesDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        // The posts lists are compared with list equality.
        return (obj1.id == obj2.id &&
            obj1.isLoading == obj2.isLoading &&
            obj1.posts == obj2.posts &&
            obj1.error == obj2.error)
    }

    @JvmStatic
    fun idMatches(obj1: WinnerStoriesDisplayItem, obj2: WinnerStoriesDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }

        return obj1.id == (obj2.id)
    }
}

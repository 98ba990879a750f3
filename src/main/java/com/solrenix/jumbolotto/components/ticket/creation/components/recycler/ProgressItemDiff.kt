package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object ProgressItemDiff {
    fun areContentsSame(obj1: ProgressItem, obj2: ProgressItem): Boolean {
        if (obj1 === obj2) return true

        // Identity is the id; only a changed title counts as new content.
        return obj1.id == obj2.id
                && obj1.title == obj2.title
    }

    fun areItemsSame(obj1: ProgressItem, obj2: ProgressItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.id == obj2.id
    }
}

package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object SpacerItemDiff {
    fun areContentsSame(obj1: SpacerItem, obj2: SpacerItem): Boolean {
        if (obj1 === obj2) return true

        // Identity is the id; only a changed label counts as new content.
        return obj1.id == obj2.id
                && obj1.label == obj2.label
    }

    fun areItemsSame(obj1: SpacerItem, obj2: SpacerItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.id == obj2.id
    }
}

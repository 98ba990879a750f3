package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object OptionItemDiff {
    fun areContentsSame(obj1: OfferDisplayItem, obj2: OfferDisplayItem): Boolean {
        if (obj1 === obj2) return true

        // Identity is the id; a changed title or index rebinds, and other fields are ignored.
        return obj1.id == obj2.id
                && obj1.title == obj2.title
                && obj1.index == obj2.index
    }

    fun areItemsSame(obj1: OfferDisplayItem, obj2: OfferDisplayItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.id == obj2.id
    }
}

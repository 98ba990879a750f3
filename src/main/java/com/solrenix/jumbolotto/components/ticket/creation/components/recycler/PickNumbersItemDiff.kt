package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object PickNumbersItemDiff {
    fun areContentsSame(obj1: LotteryOfferItem, obj2: LotteryOfferItem): Boolean {
        if (obj1 === obj2) return true

        // Identity is the id alone. Any change to title, subtitle, count, position or amount
        // rebinds the same item.
        return obj1.id == obj2.id
                && obj1.title == obj2.title
                && obj1.subtitle == obj2.subtitle
                && obj1.count == obj2.count
                && obj1.position == obj2.position
                && obj1.amount == obj2.amount
    }

    fun areItemsSame(obj1: LotteryOfferItem, obj2: LotteryOfferItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.id == obj2.id
    }
}

/*
 * Equality checks for diffing InvestmentReportItem lists. idMatch compares ids, contentsMatch also
 * compares the reports with ==, and both return true at once for the same reference.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object InvestmentReportItemDiffCallback {

    @JvmStatic
    fun idMatch(obj1: InvestmentReportItem, obj2: InvestmentReportItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.itemId == obj2.itemId
    }

    @JvmStatic
    fun contentsMatch(obj1: InvestmentReportItem, obj2: InvestmentReportItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.itemId == obj2.itemId &&
            obj1.report == obj2.report
    }
}

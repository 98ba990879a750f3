package app.fragment

import androidx.viewpager.widget.ViewPager

/**
 * Handles back presses for a paged screen by moving to the previous page.
 */
class ViewPagerBackHandler {

    /**
     * The pager to step back in; cleared when its view is destroyed.
     */
    var pager: ViewPager? = null

    /**
     * True when the pager was moved back a page; false on the first page or without a pager.
     */
    fun handleBack(): Boolean {
        val pager = pager ?: return false
        if (pager.currentItem <= 0) return false
        pager.currentItem = pager.currentItem - 1
        return true
    }
}
